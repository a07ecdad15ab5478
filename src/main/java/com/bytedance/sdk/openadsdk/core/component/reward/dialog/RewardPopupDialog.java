/*
 * Popup variant of the reward dialog. Its constructor reads amount, duration, title and
 * description from a sub-object of rewardInfo's raw JSON. It shows only when both the amount and
 * the duration are non-zero. buildJson turns these four fields into template data, choosing a
 * description text based on which of title and description are present.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ResultHolder;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardPopupDialog extends RewardDialog {
    private int rewardDuration;
    private int rewardAmount;
    private String rewardTitle;
    private String rewardDesc;
    public RewardPopupDialog(Activity activity, AdInfo adModel, ResultHolder rewardInfo) {
        super(activity, adModel, rewardInfo);
        // When the raw JSON or the sub-object is missing, the ints stay 0 and the strings stay
        // null, so canShow returns false; within the sub-object, missing keys give 0 from optInt
        // and an empty string from optString.
        JSONObject rawJson = rewardInfo.getRawJson();
        if (rawJson != null) {
            JSONObject rewardPopup = rawJson.optJSONObject(decrypt_string.decrypt(new int[]{4310, 181, 185, 163, 166, 185, 184}));
            if (rewardPopup != null) {
                rewardAmount = rewardPopup.optInt(decrypt_string.decrypt(new int[]{49573, 196, 200, 202, 208, 203, 209}));
                rewardDuration = rewardPopup.optInt(decrypt_string.decrypt(new int[]{37951, 75, 87, 77, 90, 76, 87, 80, 83, 91}));
                rewardTitle = rewardPopup.optString(decrypt_string.decrypt(new int[]{53238, 133, 130, 151, 132, 130, 169, 130, 159, 155, 147}));
                rewardDesc = rewardPopup.optString(decrypt_string.decrypt(new int[]{55943, 226, 255, 247, 238, 245, 226, 216, 243, 238, 234, 226}));
            }
        }
    }

    @Override
    public String buildJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{1615, 46, 34, 32, 58, 33, 59}), rewardAmount);
            // The duration is placed between two fixed strings to form display text.
            json.put(decrypt_string.decrypt(new int[]{11657, 253, 225, 251, 236, 250, 225, 230, 229, 237}), decrypt_string.decrypt(new int[]{46327, 121366}) + rewardDuration + decrypt_string.decrypt(new int[]{17734, 70661, 71337, 77934}));
            // Four cases: with neither title nor description, a fixed text is used; with only one
            // of them, a shared prefix is followed by that one; with both, a different prefix is
            // followed by the title, a separator and the description.
            String taskDesc;
            if (TextUtils.isEmpty(rewardTitle)) {
                if (TextUtils.isEmpty(rewardDesc)) {
                    taskDesc = decrypt_string.decrypt(new int[]{21045, 117427, 66019, 68966, 79824, 122690, 6, 5, 65587, 116394, 66480, 79164, 79741});
                } else {
                    taskDesc = decrypt_string.decrypt(new int[]{19575, 76670, 76095, 76648, 118148}) + rewardDesc;
                }
            } else {
                if (TextUtils.isEmpty(rewardDesc)) {
                    taskDesc = decrypt_string.decrypt(new int[]{19575, 76670, 76095, 76648, 118148}) + rewardTitle;
                } else {
                    taskDesc = decrypt_string.decrypt(new int[]{54467, 111562, 110987, 111580}) + rewardTitle + decrypt_string.decrypt(new int[]{35009, 67890}) + rewardDesc;
                }
            }
            json.put(decrypt_string.decrypt(new int[]{21630, 13, 10, 31, 12, 10, 33, 10, 23, 19, 27}), rewardTitle);
            json.put(decrypt_string.decrypt(new int[]{37908, 113, 108, 100, 125, 102, 113, 75, 96, 113, 108, 96}), taskDesc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public boolean canShow() {
        // Only zero is rejected, so negative amounts or durations pass this check.
        if (rewardAmount == 0) {
            return false;
        }
        return rewardDuration != 0;
    }

    @Override
    public ShowResult showReward(RewardPlayableListener listener) {
        return showDialog(listener);
    }

    @Override
    public int getLayoutType() {
        // Layout type reported in a successful ShowResult; the scale below is the same as the base
        // default.
        return 6;
    }

    @Override
    public float getScale() {
        return 0.55f;
    }
}
