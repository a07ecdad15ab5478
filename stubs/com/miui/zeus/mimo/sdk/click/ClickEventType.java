// Stand-in for the ad SDK's click kinds (outside code, not in this source).
package com.miui.zeus.mimo.sdk.click;

public enum ClickEventType {
    CLICK_NORMAL, CLICK_DISABLE, CLICK_AUTO_DOWNLOAD, CLICK_NO_AUTO_DOWNLOAD
}
