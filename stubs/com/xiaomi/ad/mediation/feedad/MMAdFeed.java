// Stand-in for the ad mediation SDK's self-rendered native (feed) loader (outside code, not in this source).
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

/**
 * Loads feed ads whose views the app renders itself. The stand-in has no ad to give and answers
 * through onFeedAdLoadError.
 */
public class MMAdFeed {
    private final Context context;
    private final String adUnitId;

    public MMAdFeed(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        if (listener != null) {
            listener.onFeedAdLoadError(MMAdError.noFill());
        }
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }
}
