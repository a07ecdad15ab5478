/*
 * Type-4 reward strategy that is available only when playableCacheSuccess is set. It describes
 * itself with one fixed JSON entry and hands display to showStrategyDialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ResultHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayableStrategy extends RewardStrategy {
    public PlayableStrategy(Activity activity, AdInfo adInfo, ResultHolder resultHolder) {
        super(activity, adInfo, resultHolder);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getDescription() {
        JSONObject jsonObject = new JSONObject();
        String key = com.common.decrypt_string.decrypt(
                new int[]{53586, 51, 62, 55, 32, 38, 13, 38, 59, 38, 62, 55});
        String value = com.common.decrypt_string.decrypt(
                new int[]{53645, 98895, 106371, 106271, 99109, 98914, 106344, 84235, 98907, 108546, 99236});
        try {
            // Holds a single constant entry; if the put fails, the empty object's text is returned
            // instead.
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public boolean isAvailable() {
        // DispatchStrategy copies this value in through setPlayableCacheSuccess; false makes the
        // strategy unavailable.
        return playableCacheSuccess;
    }

    @Override
    public BaseRewardDialog.ShowResult show(RewardPlayableListener rewardPlayableListener) {
        return showStrategyDialog(rewardPlayableListener);
    }

    @Override
    public float getRatio() {
        // At 0.85, this is the largest ratio among these strategies.
        return 0.85f;
    }
}
