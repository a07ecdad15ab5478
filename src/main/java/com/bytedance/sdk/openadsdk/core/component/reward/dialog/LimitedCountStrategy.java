/*
 * Type-3 reward strategy that offers an adjustment by a configured amount while a use limit has
 * not been reached. The constructor reads the amount and the limit from the ResultHolder's raw
 * JSON. isAvailable checks both values and usedCount, together with the holder's enabled flag.
 * onAccept reports the adjustment, marks the holder as enabled and then confirms. Once the holder
 * is enabled, isAvailable returns false, so the offer is not shown again through it.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ResultHolder;
import com.bytedance.sdk.openadsdk.core.widget.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LimitedCountStrategy extends RewardStrategy {
    /**
     * Upper limit for usedCount; optInt gives 0 when the key is missing, which makes the strategy
     * unavailable.
     */
    private int maxCount;
    /**
     * Amount passed to onAdjust and written into the description; it is also 0 when missing, which
     * again makes the strategy unavailable.
     */
    private int adjustValue;

    public LimitedCountStrategy(Activity activity, AdInfo adInfo, ResultHolder resultHolder) {
        super(activity, adInfo, resultHolder);
        // If the holder or its JSON is null, both fields stay 0.
        if (this.resultHolder != null) {
            JSONObject rawJson = this.resultHolder.getRawJson();
            if (rawJson != null) {
                this.adjustValue = rawJson.optInt(com.common.decrypt_string.decrypt(
                        new int[]{45056, 114, 101, 100, 117, 99, 101, 95, 116, 105, 109, 101}));
                this.maxCount = rawJson.optInt(com.common.decrypt_string.decrypt(new int[]{22340, 54, 33, 32, 49, 39, 33, 27, 32, 49, 54, 37, 48, 45, 43, 42}));
            }
        }
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getDescription() {
        JSONObject jsonObject = new JSONObject();
        String firstKey = com.common.decrypt_string.decrypt(new int[]{47434, 43, 38, 47, 56, 62, 21, 62, 35, 62, 38, 47});
        String firstValue = com.common.decrypt_string.decrypt(
                new int[]{59862, 100795, 113738, 92769, 112193, 113526, 96713, 105391, 102037});
        // The first failing put skips the remaining entry
        try {
            jsonObject.put(firstKey, firstValue);
            String secondKey = com.common.decrypt_string.decrypt(
                    new int[]{58065, 163, 180, 181, 164, 178, 180, 142, 165, 184, 188, 180});
            // Concatenation turns the number into a string with a fixed suffix, so the JSON value
            // is text, not a number; for example, 10 becomes "10" followed by the suffix.
            jsonObject.put(secondKey, this.adjustValue + com.common.decrypt_string.decrypt(new int[]{49480, 59}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void onAccept(RewardPlayableListener rewardPlayableListener) {
        if (rewardPlayableListener != null) {
            // onAdjust runs before the holder is enabled and before onConfirm, so the listener has
            // the amount when the confirmation arrives.
            rewardPlayableListener.onAdjust(this.adjustValue);
        }
        this.resultHolder.setEnabled(true);
        if (rewardPlayableListener != null) {
            rewardPlayableListener.onConfirm();
        }
    }

    @Override
    public boolean isAvailable() {
        // Example: adjustValue 10, maxCount 3, usedCount 2, holder not enabled gives true;
        // usedCount 3, or a holder already enabled, gives false. A null holder counts as not
        // enabled.
        return (this.resultHolder == null || !this.resultHolder.isEnabled()) && this.adjustValue > 0 && this.maxCount > 0 && this.usedCount < this.maxCount;
    }

    @Override
    public BaseRewardDialog.ShowResult show(RewardPlayableListener rewardPlayableListener) {
        return showStrategyDialog(rewardPlayableListener);
    }

    @Override
    public void attachDialog(LoadingDialog loadingDialog) {
    }

    @Override
    public float getRatio() {
        return 0.75f;
    }
}
