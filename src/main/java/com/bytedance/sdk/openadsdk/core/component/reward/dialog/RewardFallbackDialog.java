/*
 * Fallback variant of the reward dialog. It shows only when AdSettings2 reports the ad as
 * clickable, styleType parses to a non-zero integer and landingUrl is set. Its template data holds
 * a message built around the inherited rewardValue, the style type, the landing URL and the raw
 * rewardValue; showReward goes straight to showDialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.ResultHolder;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardFallbackDialog extends RewardDialog {

    public RewardFallbackDialog(Activity activity, AdInfo adModel, ResultHolder rewardInfo) {
        super(activity, adModel, rewardInfo);
    }

    @Override
    public String buildJson() {
        JSONObject json = new JSONObject();
        try {
            // rewardValue appears twice in the data: once embedded between two fixed strings as
            // display text, and once on its own.
            json.put(decrypt_string.decrypt(new int[]{2880, 33, 44, 37, 50, 52, 31, 52, 41, 52, 44, 37}), decrypt_string.decrypt(new int[]{43293, 120826, 120816, 73951, 122390, 61}) + rewardValue + decrypt_string.decrypt(new int[]{17428, 103, 52, 71675, 116643, 72579, 73026, 71333}));
            json.put(decrypt_string.decrypt(new int[]{4211, 29, 6, 30, 17, 22, 1}), styleType);
            json.put(decrypt_string.decrypt(new int[]{6506, 4, 31, 7, 8, 15, 24, 53, 31, 4, 3, 30}), landingUrl);

            json.put(decrypt_string.decrypt(new int[]{30777, 75, 92, 84, 88, 80, 87, 102, 77, 80, 84, 92}), rewardValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public boolean canShow() {
        if (!AdSettings2.isClickable(adModel)) return false;
        try {
            // parseInt throws on a null, empty or non-numeric styleType, and every such case
            // counts as not showable, as does "0"; after this, only landingUrl can still block the
            // dialog.
            if (Integer.parseInt(styleType) == 0) return false;
        } catch (Exception e) {
            return false;
        }
        return !TextUtils.isEmpty(styleType) && !TextUtils.isEmpty(landingUrl);
    }

    @Override
    public ShowResult showReward(RewardPlayableListener listener) {
        return showDialog(listener);
    }

    @Override
    public int getLayoutType() {
        // Layout type reported in a successful ShowResult.
        return 2;
    }

    @Override
    public float getScale() {
        return 0.75f;
    }
}
