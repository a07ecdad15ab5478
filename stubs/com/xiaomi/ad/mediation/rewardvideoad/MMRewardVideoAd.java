// Stand-in for the ad mediation SDK's loaded reward video (outside code, not in this source).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * A loaded reward video.
 */
public interface MMRewardVideoAd {
    void setInteractionListener(RewardVideoAdInteractionListener listener);

    void showAd(Activity activity);

    void destroy();

    interface RewardVideoAdInteractionListener {
        void onAdShown();

        void onAdClicked();

        void onAdVideoSkipped();

        void onAdReward();

        void onAdClosed();

        void onAdError(MMAdError error);
    }
}
