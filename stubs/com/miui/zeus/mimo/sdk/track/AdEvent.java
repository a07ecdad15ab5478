// Stand-in for the ad SDK's tracked events (outside code, not in this source).
package com.miui.zeus.mimo.sdk.track;

public enum AdEvent {
    VIEW, CLICK, CLOSE, CONFIRM_POPUP_WINDOW_VIEW, CONFIRM_POPUP_WINDOW_QUIT
}
