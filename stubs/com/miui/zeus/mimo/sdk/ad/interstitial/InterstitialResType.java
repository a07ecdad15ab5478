// Stand-in for the ad SDK's interstitial material kinds (outside code, not in this source).
package com.miui.zeus.mimo.sdk.ad.interstitial;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public enum InterstitialResType {
    IMAGE, VIDEO;

    public static InterstitialResType typeOf(BaseAdInfo adInfo) {
        return adInfo != null && adInfo.isVideoAd() ? VIDEO : IMAGE;
    }
}
