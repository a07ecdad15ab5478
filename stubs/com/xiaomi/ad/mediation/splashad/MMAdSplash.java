// Stand-in for the ad mediation SDK's splash loader (outside code, not in this source).
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Loads a splash ad for one slot. The stand-in has no ad to give and answers through onError.
 */
public class MMAdSplash {
    private final Context context;
    private final String adUnitId;

    public MMAdSplash(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        if (listener != null) {
            listener.onError(MMAdError.noFill());
        }
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }
}
