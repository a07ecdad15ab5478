// Stand-in for the ad SDK's ad-type checks (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public final class AdTypeHelper {
    /** No full-screen video ads are served here. */
    public static boolean isFullScreenVideo(BaseAdInfo adInfo) {
        return false;
    }
}
