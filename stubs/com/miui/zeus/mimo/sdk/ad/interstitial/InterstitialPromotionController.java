// Stand-in for the ad SDK's promotion overlay (outside code, not in this source).
package com.miui.zeus.mimo.sdk.ad.interstitial;

import android.view.View;

import com.miui.zeus.mimo.sdk.ViewEventInfo;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public final class InterstitialPromotionController {
    public interface OnPromotionViewClickListener {
        void onPromotionViewClick(View view, ViewEventInfo eventInfo);
    }

    /** No promotion campaigns are served here. */
    public static boolean isPromotion(BaseAdInfo adInfo) {
        return false;
    }
}
