/*
 * Type-5 reward strategy built around a value string taken from the ad slot. The constructor reads
 * the value once from adInfo.getAdSlot(). getDescription reports the value and whether it parses
 * to a non-zero number. isAvailable requires the value to be non-null, non-empty and different
 * from one fixed excluded string. Display is handed to showStrategyDialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.IDownloadNotifier;
import com.bytedance.sdk.openadsdk.core.settings.ResultHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class ValueStrategy extends RewardStrategy {
    /**
     * Stays null when the ad slot is missing.
     */
    private String rewardValue;

    public ValueStrategy(Activity activity, AdInfo adInfo, ResultHolder resultHolder) {
        super(activity, adInfo, resultHolder);
        IDownloadNotifier adSlot = this.adInfo.getAdSlot();
        if (adSlot != null) {
            this.rewardValue = adSlot.getValue();
        }
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public String getDescription() {
        JSONObject jsonObject = new JSONObject();
        String valueKey = com.common.decrypt_string.decrypt(
                new int[]{41952, 146, 133, 132, 191, 144, 129, 131, 139, 191, 129, 141, 143, 149, 142, 148});
        try {
            jsonObject.put(valueKey, this.rewardValue);
            // Example: "1.5" gives true, while "0" or "0.00" gives false. "abc" throws
            // NumberFormatException, which is caught, so it gives false. A null value gives false
            // without any parsing.
            boolean nonZero = false;
            try {
                nonZero = this.rewardValue != null && Double.parseDouble(this.rewardValue) != 0.0d;
            } catch (NumberFormatException ignored) {
            }
            String flagKey = com.common.decrypt_string.decrypt(
                    new int[]{49023, 22, 12, 32, 27, 22, 12, 15, 19, 30, 6, 32, 10, 17, 22, 11});
            // Written as a JSON boolean, not as a string.
            jsonObject.put(flagKey, nonZero);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public boolean isAvailable() {
        String str = this.rewardValue;
        // A null value, the excluded constant and an empty string all make the strategy
        // unavailable.
        if (str != null &&
                !str.equals(com.common.decrypt_string.decrypt(
                        new int[]{38746, 106}))) {
            return !TextUtils.isEmpty(this.rewardValue);
        }
        return false;
    }

    @Override
    public BaseRewardDialog.ShowResult show(RewardPlayableListener rewardPlayableListener) {
        return showStrategyDialog(rewardPlayableListener);
    }

    @Override
    public float getRatio() {
        // At 0.6, this is the smallest ratio among these strategies.
        return 0.6f;
    }
}
