// Stand-in for the ad mediation SDK's banner loader (outside code, not in this source).
package com.xiaomi.ad.mediation.bannerad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

/**
 * Loads banner ads for one slot. The stand-in has no ad to give and answers through
 * onBannerAdLoadError.
 */
public class MMAdBanner {
    private final Context context;
    private final String adUnitId;

    public MMAdBanner(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        if (listener != null) {
            listener.onBannerAdLoadError(MMAdError.noFill());
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
