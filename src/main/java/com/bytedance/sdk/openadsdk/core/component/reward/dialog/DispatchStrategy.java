/*
 * Chooses a concrete reward strategy from the items that StrategySettings returns for the ad, and
 * forwards work to it. show walks the items in order and builds the strategy that matches each
 * item's code: 1 Info, 2 RewardAgain, 3 LimitedCount, 4 Playable, 5 Value, 6 Bonus. It copies this
 * object's state into that strategy and asks it to show. The first successful ShowResult is
 * returned; if none succeeds, show returns a failure. The last strategy built stays in delegate,
 * so after show runs, setContent and getDescription are forwarded to it.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ResultHolder;
import com.bytedance.sdk.openadsdk.core.settings.StrategySettings;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DispatchStrategy extends RewardStrategy {
    /**
     * Null until show builds a strategy; after a failed show it still holds the last candidate
     * tried.
     */
    public RewardStrategy delegate;

    public DispatchStrategy(Activity activity, AdInfo adInfo) {
        super(activity, adInfo);
    }

    @Override
    public void setContent(String str) {
        // The content is also kept here so that strategies built later in show receive it through
        // getContent.
        super.setContent(str);
        if (this.delegate != null) {
            this.delegate.setContent(str);
        }
    }

    @Override
    public String getDescription() {
        // No description exists until show has picked a strategy.
        if (this.delegate == null) {
            return null;
        }
        String description = this.delegate.getDescription();
        JSONObject jsonObject = null;
        try {
            // Parses the delegate's description as JSON and adds appDownload under a fixed key; if
            // the text is not valid JSON, it is returned unchanged.
            jsonObject = new JSONObject(description);
            String key = com.common.decrypt_string.decrypt(new int[]{33510, 143, 149, 185, 136, 131, 131, 130, 185, 133, 138, 143, 133, 141});
            jsonObject.put(key, this.appDownload);
            return jsonObject.toString();
        } catch (JSONException ignored) {
            return description;
        }
    }

    @Override
    public BaseRewardDialog.ShowResult show(RewardPlayableListener rewardPlayableListener) {
        // A null list fails at once; an empty list skips the loop and reaches the same failure
        // result at the end.
        ArrayList<ResultHolder> items = StrategySettings.getItems(this.adInfo);
        String message = com.common.decrypt_string.decrypt(new int[]{59134});
        if (items == null) {
            return new BaseRewardDialog.ShowResult(false, 0, message);
        }
        // Tries each configured strategy until one manages to show
        for (ResultHolder resultHolder : items) {
            switch (resultHolder.getCode()) {
                case 1:
                    this.delegate = new InfoStrategy(this.activity, this.adInfo, resultHolder);
                    break;
                case 2:
                    this.delegate = new RewardAgainStrategy(this.activity, this.adInfo, resultHolder);
                    break;
                case 3:
                    this.delegate = new LimitedCountStrategy(this.activity, this.adInfo, resultHolder);
                    break;
                case 4:
                    this.delegate = new PlayableStrategy(this.activity, this.adInfo, resultHolder);
                    break;
                case 5:
                    this.delegate = new ValueStrategy(this.activity, this.adInfo, resultHolder);
                    break;
                case 6:
                    this.delegate = new BonusStrategy(this.activity, this.adInfo, resultHolder);
                    break;
                default:
                    break;
            }
            RewardStrategy strategy = this.delegate;
            if (strategy != null) {
                // Every piece of shared state is copied before show, so the candidate decides
                // availability and builds its dialog from the same values as this dispatcher.
                strategy.setRewardGranted(this.rewardGranted);
                this.delegate.setDataForCallback(this.dataForCallback);
                this.delegate.setUsedCount(this.usedCount);
                this.delegate.setLandscape(this.landscape);
                this.delegate.setRewardAmount(this.rewardAmount);
                this.delegate.setRewardName(this.rewardName);
                this.delegate.setPlayableCacheSuccess(this.playableCacheSuccess);
                this.delegate.setAppDownload(this.appDownload);
                this.delegate.setExtra(this.extra);
                this.delegate.setContent(getContent());
                BaseRewardDialog.ShowResult showResult = this.delegate.show(rewardPlayableListener);
                // A failed result moves on to the next item; for example, with items coded [4, 5],
                // if the code-4 strategy does not show, the code-5 one is tried.
                if (showResult.isSuccess()) {
                    return showResult;
                }
            }
        }
        // Reached when every candidate has failed; this is the same failure result as for a null
        // list.
        return new BaseRewardDialog.ShowResult(false, 0, message);
    }
}
