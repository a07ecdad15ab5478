// Stand-in for the ad mediation SDK's full-screen interstitial loader (outside code, not in this source).
package com.xiaomi.ad.mediation.fullscreeninterstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Loads a full-screen interstitial for one slot. The stand-in has no ad to give and answers
 * through onFullScreenInterstitialAdLoadError.
 */
public class MMAdFullScreenInterstitial {
    private final Context context;
    private final String adUnitId;

    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (listener != null) {
            listener.onFullScreenInterstitialAdLoadError(MMAdError.noFill());
        }
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
