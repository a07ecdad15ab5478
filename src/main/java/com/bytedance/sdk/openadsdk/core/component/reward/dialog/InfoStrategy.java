/*
 * Type-1 reward strategy, which DispatchStrategy builds for item code 1. Display is handed to the
 * shared showStrategyDialog of RewardStrategy. The strategy describes itself as a small JSON
 * object with two fixed entries and the current dataForCallback.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ResultHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoStrategy extends RewardStrategy {
    public InfoStrategy(Activity activity, AdInfo adInfo, ResultHolder resultHolder) {
        super(activity, adInfo, resultHolder);
    }

    @Override
    public String getDescription() {
        // A new object is built on every call, so the description always reflects the
        // dataForCallback value at the time of the call.
        JSONObject jsonObject = new JSONObject();
        String firstKey = com.common.decrypt_string.decrypt(new int[]{8963, 98, 111, 102, 113, 119, 92, 119, 106, 119, 111, 102});
        String firstValue = com.common.decrypt_string.decrypt(
                new int[]{44445, 73792, 119846, 79131, 130635, 128203, 130860, 74309, 131060});
        // The first failing put skips the remaining entries
        try {
            jsonObject.put(firstKey, firstValue);
            String secondKey = com.common.decrypt_string.decrypt(
                    new int[]{42873, 23, 12, 20, 27, 28, 11});
            jsonObject.put(secondKey, this.dataForCallback);
            String thirdKey = com.common.decrypt_string.decrypt(new int[]{17370, 180, 175, 183, 184, 191, 168, 133, 175, 180, 179, 174});
            String thirdValue = com.common.decrypt_string.decrypt(
                    new int[]{25797, 72983});
            jsonObject.put(thirdKey, thirdValue);
        } catch (JSONException e) {
            // If a put fails, the partly filled object is still returned; the result is never
            // null.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public BaseRewardDialog.ShowResult show(RewardPlayableListener rewardPlayableListener) {
        return showStrategyDialog(rewardPlayableListener);
    }

    @Override
    public int getType() {
        // Matches the code under which DispatchStrategy creates this class.
        return 1;
    }

    @Override
    public float getRatio() {
        // Shares 0.75 with LimitedCountStrategy; PlayableStrategy uses 0.85 and ValueStrategy uses
        // 0.6.
        return 0.75f;
    }
}
