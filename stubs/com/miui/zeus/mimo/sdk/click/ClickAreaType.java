// Stand-in for the ad SDK's click areas (outside code, not in this source).
package com.miui.zeus.mimo.sdk.click;

public enum ClickAreaType {
    TYPE_OTHER, TYPE_PICTURE, TYPE_CPM_BUTTON
}
