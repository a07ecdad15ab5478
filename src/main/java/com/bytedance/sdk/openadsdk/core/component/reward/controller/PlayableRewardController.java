package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.AdRequestDispatcher;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.clickguard.BaseClickGuard;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ClickReportEvent;
import com.bytedance.sdk.openadsdk.core.clickguard.event.ConditionalClickEvent;
import com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.PlayableLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.view.RewardDialog;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraData;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.core.settings.RewardConfig;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.res.ViewFactory;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可玩广告视频页面控制器
 *    - 展示countdown
 *    - 展示倒计时弹窗
 *    - 处理点击事件
 */
public class PlayableRewardController extends BaseController {

    /**
     * Latched once true, so every later updateCountdown call returns at once and the reward path
     * runs at most once.
     */
    public boolean rewardTimeReached = false;

    /**
     * Atomic, and read through isRewardPending. It is set just before the dialog is built and
     * cleared only in the dialog's cancel callback.
     */
    public final AtomicBoolean rewardPending = new AtomicBoolean(false);

    private boolean rewarded;
    private RewardDialog rewardDialog;

    private BaseClickGuard endCardWidget;

    public PlayableRewardController(TTBaseVideoActivity activity, AdInfo adInfo) {
        super(activity, adInfo);
    }

    public static boolean isVideoCached(AdInfo adInfo) {
        return AdReportUtils.isReportable(adInfo);
    }

    /**
     * Runs on each progress tick for live ads. If the click handler's ClickInfo is enabled, the
     * progress is hidden and the latch is set without calling onRewardReached. Only level 3 counts
     * down.
     */
    private void updateCountdown() {
        if (rewardTimeReached) return;
        if (componentRegistry == null) return;

        if (componentRegistry.get(BaseClickHandler.class).getClickInfo().isEnabled()) {
            rewardTimeReached = true;
            updateLayoutProgress(View.GONE, 0);
            return;
        }
        if (!PlayConfig.isEnabled(adInfo)) {
            return;
        }
        int level = PlayConfig.getLevel(adInfo);
        // Display mode 2 shows the progress with -1 before the level check, so levels other than 3
        // also get it.
        if (adInfo.getDisplayMode() == 2) {
            updateLayoutProgress(View.VISIBLE, -1);
        }
        if (level != 3) {
            return;
        }
        // The interval is in seconds and the position in milliseconds. For example, an interval of
        // 30 and a position of 12400 leave (30000 - 12400) / 1000 = 17 seconds, truncated.
        long interval = PlayConfig.getInterval(adInfo) * 1000L;
        long currentPlayPosition = videoController.getPlayedPosition();
        if (currentPlayPosition >= interval) {
            updateLayoutProgress(View.GONE, 0);
            // The callback runs before the latch is set. Later ticks then skip this branch, so the
            // click is dispatched only once.
            onRewardReached();
            rewardTimeReached = true;
        } else {
            int seconds = (int) ((interval - videoController.getPlayedPosition()) / 1000L);
            updateLayoutProgress(View.VISIBLE, seconds);
        }
    }

    /**
     * Returns an empty object when there is no end-card info or its extra JSON is empty. If
     * parsing throws, the object is returned still empty, and the fixed entry is only added after
     * both extra entries succeed.
     */
    private JSONObject buildRewardInfo() {
        String extraKey = decrypt_string.decrypt(
                new int[]{0xa9e7, 0x93, 0x88, 0x8c, 0x82, 0x89});
        JSONObject json = new JSONObject();

        AdExtraData extraData = this.adInfo.getEndCardInfo();
        if (extraData == null) {
            return json;
        }
        String extraJson = extraData.getExtraJson();
        if (TextUtils.isEmpty(extraJson)) {
            return json;
        }

        try {
            JSONObject jsonObject = new JSONObject(extraJson);
            // optString gives an empty string for a missing key, so the entry is still written.
            String value = jsonObject.optString(extraKey);

            String valueKey = decrypt_string.decrypt(
                    new int[]{0x4191, 0xe3, 0xf4, 0xe0, 0xce, 0xf8, 0xf5});
            json.put(valueKey, extraData.getExtraValue());
            json.put(extraKey, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return json;
        }

        String fixedKey = decrypt_string.decrypt(
                new int[]{0x1b8c, 0xed, 0xef, 0xf8, 0xe5, 0xe3, 0xe2});
        try {
            json.put(fixedKey, decrypt_string.decrypt(
                    new int[]{0xfc5e, 0x2f, 0x2b, 0x3b, 0x2c, 0x27, 0x1, 0x3c, 0x31, 0x26}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public static RewardDialog getDialog(PlayableRewardController controller) {
        return controller.rewardDialog;
    }

    /**
     * A missing bridge drops the status silently after the payload has been built.
     */
    private void sendRewardStatus(boolean enabled) {
        try {
            JSONObject object = new JSONObject();
            object.put(decrypt_string.decrypt(
                    new int[]{0x4ae4, 0x97, 0x8c, 0x8b, 0x93, 0xb7, 0x8f, 0x8d, 0x94}), enabled);

            if (bridge == null) return;

            String eventName = decrypt_string.decrypt(
                    new int[]{0x9135, 0x46, 0x5d, 0x5a, 0x42,
                            0x66, 0x5e, 0x5c, 0x45, 0x7c, 0x5b, 0x79, 0x5c, 0x43, 0x50, 0x66, 0x56, 0x50, 0x5b, 0x50});
            bridge.sendEvent(eventName, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The played time goes to each registry that exists. Any of the three may be null.
     */
    private void updateProgress(int playedTime) {
        if (componentRegistry != null) {
            componentRegistry.get(BaseClickHandler.class).setProgress((long) playedTime);
        }
        if (fallbackRegistry != null) {
            fallbackRegistry.get(BaseClickHandler.class).setProgress((long) playedTime);
        }
        if (auxRegistry != null) {
            auxRegistry.get(BaseClickHandler.class).setProgress((long) playedTime);
        }
    }

    /**
     * Needs componentRegistry. The boolean extra is added to ClickReportEvent first, then a click
     * with a null view and a fresh ClickInfo is dispatched.
     */
    private void onRewardReached() {
        if (componentRegistry == null) return;
        Map<String, Object> extras = new HashMap<>();
        extras.put(decrypt_string.decrypt(
                new int[]{0x6cd9, 0xb0, 0xaa, 0x86, 0xb8, 0xac, 0xad, 0xb6, 0x86, 0xba, 0xb5, 0xb0, 0xba, 0xb2}), true);
        componentRegistry.get(ClickReportEvent.class).addExtras(extras);
        componentRegistry.dispatchClick(null, new ClickInfo());
    }

    public static BaseClickGuard getEndCard(PlayableRewardController controller) {
        return controller.endCardWidget;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        topBarManager.setShowDislike(adInfo.hasOwnerName());
        topBarManager.setShowSound(true);
        layoutView.setTopVisibility(View.VISIBLE);
        layoutView.setCenterVisibility(View.VISIBLE);
        layoutView.setBottomVisibility(View.VISIBLE);
    }

    @Override
    public View createRewardView() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ViewFactory.createLandscapeRewardView(activity)
                : ViewFactory.createPortraitRewardView(activity);
    }

    @Override
    public boolean isRewardPending() {
        return rewardPending.get();
    }

    @Override
    public boolean supportsVideo() {
        return true;
    }

    @Override
    public boolean isEnabledForVideo() {
        return true;
    }

    @Override
    public boolean hasEndCard() {
        return true;
    }

    @Override
    public int getVideoType() {
        return getRewardType(adInfo);
    }

    /**
     * Always 2, whatever adInfo holds.
     */
    public static int getRewardType(AdInfo adInfo) {
        return 2;
    }

    /**
     * Once rewarded this is always true. Live ads otherwise return false, and the rest invert
     * PlayConfig.shouldSkip.
     */
    @Override
    public boolean isEndCardSkipped() {
        if (rewarded) {
            return true;
        }
        if (!EventTracker.getInstance().isLiveAd(adInfo)) {
            return !PlayConfig.shouldSkip(adInfo);
        }
        return false;
    }

    @Override
    public boolean isFullScreenEnabled() {
        return isEnabledForVideo() && adInfo.getCacheLevel() == 1;
    }

    @Override
    public void updateViewVisibility() {
        if (isVideoFinished()) {
            topBarManager.setShowDislike(false);
            topBarManager.setShowSound(false);
            layoutView.setTopVisibility(View.GONE);
            layoutView.setCenterVisibility(View.GONE);
            layoutView.setBottomVisibility(View.GONE);
        } else {
            topBarManager.setShowDislike(adInfo.hasOwnerName());
            topBarManager.setShowSound(true);
            layoutView.setTopVisibility(View.VISIBLE);
            layoutView.setCenterVisibility(View.VISIBLE);
            layoutView.setBottomVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayProgress() {
        super.onPlayProgress();

        // Progress is reported on every tick, before any of the early returns below.
        reportRewardProgress();
        // Once the web side is ready, neither the countdown nor the dialog is handled here.
        if (bridge.isWebReady()) {
            return;
        }
        if (EventTracker.getInstance().isLiveAd(adInfo)) {
            updateCountdown();
            return;
        }

        if (!PlayConfig.isEnabled(adInfo)) return;

        // The dialog is created at most once, because nothing shown sets the field back to null.
        if (rewardDialog != null) return;

        boolean skipDialog = AppSdk.getInstance()
                .getBooleanSetting(decrypt_string.decrypt(new int[]{
                        0xfd5d, 0x34, 0x2e, 0x2, 0x2f, 0x38, 0x2a, 0x3c, 0x2f, 0x39, 0x2, 0x39, 0x38, 0x38, 0x2d, 0x2, 0x31, 0x34, 0x33, 0x36, 0x2, 0x29, 0x32, 0x2, 0x31, 0x34, 0x2b, 0x38}), false);
        if (skipDialog) {
            return;
        }

        // Level 1 never gets the dialog.
        if (PlayConfig.getLevel(adInfo) == 1) {
            return;
        }

        // show reward dialog
        long interval = PlayConfig.getInterval(adInfo) * 1000L;
        long currentPlayPosition = videoController.getPlayedPosition();
        if (currentPlayPosition < interval) {
            return;
        }

        // Marked pending before playback is paused and the dialog is built.
        rewardPending.set(true);

        if (videoController != null) {
            if (videoController.isPlayReady()) {
                // 弹窗后，停止播放
                activity.pauseVideo();
            }
        }

        // Cancel dismisses the dialog, ends playback and clears pending. Confirm acts only when
        // endCardWidget exists; it tags the click report and then simulates a click.
        rewardDialog = new RewardDialog(activity, adInfo, new RewardDialog.Listener() {
            @Override
            public void onCancel(Dialog dialog) {
                getDialog(PlayableRewardController.this).dismiss();
                activity.finishPlayback();
                rewardPending.set(false);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                if (getEndCard(PlayableRewardController.this) != null) {
                    Map<String, Object> extras = new HashMap<>();
                    extras.put(decrypt_string.decrypt(new int[]{
                                    0x3375, 0x1c, 0x6, 0x2a, 0x14, 0x0, 0x1, 0x1a, 0x2a, 0x16, 0x19, 0x1c, 0x16, 0x1e}),
                            true);
                    getEndCard(PlayableRewardController.this).get(ClickReportEvent.class).addExtras(extras);
                    getEndCard(PlayableRewardController.this).onClick(null, new ClickInfo());
                }
            }
        });
        // endCardWidget is assigned after the dialog is constructed but before it is shown, so the
        // listener sees it. Its click dismisses the dialog after the base handling.
        endCardWidget = new BaseClickGuard(activity, adInfo, recordId, 7) {
            @Override
            public void onClick(View view, ClickInfo clickInfo) {
                super.onClick(view, clickInfo);

                getDialog(PlayableRewardController.this).dismiss();
            }
        };

        ConditionalClickEvent conditionalClickEvent = endCardWidget.get(ConditionalClickEvent.class);
        activity.setClickEvent(conditionalClickEvent);
        rewardDialog.setClickGuard(endCardWidget);

        // When the activity is finishing the dialog is not shown. The field stays set, so it is
        // not retried.
        if (!activity.isFinishing()) {
            rewardDialog.show();
        }
    }

    /**
     * Needs PlayConfig enabled. Without end-card info, only live ads continue. The position is
     * stored on the extra data only when that data exists.
     */
    public void reportRewardProgress() {
        if (!PlayConfig.isEnabled(adInfo)) {
            return;
        }
        AdExtraData extraData = adInfo.getEndCardInfo();
        if (extraData == null && !EventTracker.getInstance().isLiveAd(adInfo)) {
            return;
        }

        int progress = getCurrentPosition();
        if (extraData != null) {
            extraData.setPlayedTime(progress);
        }

        updateProgress(progress);
    }

    @Override
    public LayoutView createLayoutView(boolean hasEndCard) {
        return this.layoutView = new PlayableLayout(activity, adInfo, hasEndCard);
    }

    /**
     * A reward request is sent only when the setting is on, shouldSkip is false and playback ended
     * without error.
     */
    @Override
    public void onPlayFinished(boolean playError) {
        super.onPlayFinished(playError);

        boolean enabled = AppSdk
                .getInstance()
                .getBooleanSetting(decrypt_string.decrypt(new int[]{
                        0x658e, 0xe7, 0xfd, 0xd1, 0xfc, 0xeb, 0xf9, 0xef, 0xfc, 0xea, 0xd1, 0xea, 0xeb, 0xeb, 0xfe, 0xd1, 0xe2, 0xe7, 0xe0, 0xe5, 0xd1, 0xfa, 0xe1, 0xd1, 0xe2, 0xe7, 0xf8, 0xeb}), false);
        if (!enabled) {
            return;
        }

        if (PlayConfig.shouldSkip(adInfo)) {
            return;
        }

        if (playError) {
            return;
        }

        JSONObject rewardInfo = buildRewardInfo();
        AppContext.getInstance().requestAd(rewardInfo, new AdRequestDispatcher.Callback() {
            @Override
            public void onError(int code, String message) {
                // A failed request reports the reward status as false.
                PlayableRewardController.forwardRewardStatus(PlayableRewardController.this, false);
            }

            @Override
            public void onSuccess(AdResponse.Data data) {
                RewardConfig rewardConfig = data.rewardConfig;
                // A null reward config sends no status at all.
                if (rewardConfig == null) {
                    return;
                }

                boolean enabled = rewardConfig.isEnabled();
                PlayableRewardController.forwardRewardStatus(PlayableRewardController.this, enabled);
                if (enabled) {
                    // An enabled reward resets the activity's reward progress to 0.
                    activity.setRewardProgress(0);
                }
            }
        });
    }

    public static void forwardRewardStatus(PlayableRewardController controller, boolean enabled) {
        controller.sendRewardStatus(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (PlayConfig.shouldSkip(adInfo)) {
            return;
        }

        // Handles only request code 1 with extras, and only until rewarded is latched.
        if (requestCode != 1) return;
        if (data == null || data.getExtras() == null) return;

        if (rewarded) {
            return;
        }

        long rewardProgress = data.getExtras().getLong(
                decrypt_string.decrypt(new int[]{
                        0x98a1, 0xc2, 0xd2, 0xcb, 0x8f, 0xd3, 0xc4, 0xd6, 0xc0, 0xd3, 0xc5, 0xfe, 0xc2, 0xce, 0xd4, 0xcf, 0xd5, 0xc5, 0xce, 0xd6, 0xcf, 0xfe, 0xc5, 0xd4, 0xd3, 0xc0, 0xd5, 0xc8, 0xce, 0xcf, 0xfe, 0xcc, 0xd2}));
        // The position minus the returned long, cast to int. For example, 20000 - 5000 = 15000. It
        // is applied before the branch in both cases.
        int currentProgress = (int) (getCurrentPosition() - rewardProgress);
        activity.setPlayProgress(currentProgress, false);

        // A value of zero or less grants the reward: status true, progress 0, and rewarded
        // latched. Otherwise the remaining time is sent to the web side.
        if (rewardProgress <= 0) {
            sendRewardStatus(true);
            updateProgress(0);
            rewarded = true;
        } else {
            sendPlayTime(currentProgress);
        }
    }

    private void updateLayoutProgress(int visibility, int progress) {
        LayoutView layoutView = this.layoutView;
        // Only a PlayableLayout takes progress. Other layouts ignore the call.
        if (layoutView == null  || !(layoutView instanceof PlayableLayout)) {
            return;
        }
        ((PlayableLayout)layoutView).setProgress(visibility, progress);
    }

    private void sendPlayTime(long playTime) {
        try {
            JSONObject object = new JSONObject();
            object.put(decrypt_string.decrypt(
                    new int[]{0xb2c, 0x5f, 0x44, 0x43, 0x5b, 0x78, 0x45, 0x41, 0x49}), playTime);

            // Dropped unless the bridge exists and the web side is ready.
            if (bridge != null && bridge.isWebReady()) {
                String eventName = decrypt_string.decrypt(
                        new int[]{0x564f, 0x3d, 0x2a, 0x38, 0x2e, 0x3d, 0x2b, 0x6, 0x21, 0x21, 0x2a, 0x3d, 0x3, 0x26, 0x39, 0x2a, 0x1c, 0x27, 0x20, 0x38, 0x1b, 0x26, 0x22, 0x2a});
                bridge.sendEvent(eventName, object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
