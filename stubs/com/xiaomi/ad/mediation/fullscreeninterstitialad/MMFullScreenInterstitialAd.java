// Stand-in for the ad mediation SDK's loaded full-screen interstitial (outside code, not in this source).
package com.xiaomi.ad.mediation.fullscreeninterstitialad;

import android.app.Activity;

/**
 * A loaded full-screen interstitial.
 */
public interface MMFullScreenInterstitialAd {
    void setInteractionListener(FullScreenInterstitialAdInteractionListener listener);

    void showAd(Activity activity);

    void destroy();

    interface FullScreenInterstitialAdInteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdVideoSkipped();

        void onAdClosed();

        void onAdRenderFail(int code, String message);
    }
}
