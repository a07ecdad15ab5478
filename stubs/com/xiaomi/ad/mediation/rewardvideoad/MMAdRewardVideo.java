// Stand-in for the ad mediation SDK's reward-video loader (outside code, not in this source).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Loads a reward video for one slot. The stand-in has no ad to give and answers through
 * onRewardVideoAdLoadError.
 */
public class MMAdRewardVideo {
    private final Context context;
    private final String adUnitId;

    public MMAdRewardVideo(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (listener != null) {
            listener.onRewardVideoAdLoadError(MMAdError.noFill());
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
