/*
 * Keeps a reward flag in step with the device screen state and with playback progress. The reward
 * can only be granted once the host RewardController reports the video completed or progress
 * enough; screen callbacks then set it to whether the state equals 0. init stores the
 * collaborators once and calls initReceiver, which creates a ScreenStateReceiver and records its
 * first state. resumeListening sets the listening flag and registers the receiver, pauseListening
 * only clears the flag, and onDestroy unregisters. Each change of the flag goes to the host
 * through setRewardReached and, except in toggleReward, to RewardTopBarManager too. Most entry
 * points do nothing when AdPermissions.isEnabled is false for the current ad.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller2;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardPlayableState;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.screen.ScreenStateListener;
import com.bytedance.sdk.openadsdk.core.screen.ScreenStateReceiver;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

/**
 * 奖励状态处理：监听屏幕状态并据此更新奖励状态
 */
public class RewardScreenStateHandler implements ScreenStateListener {

    /**
     * Set only by init. Several methods (initRewardState, setMute, setProgress, onPlayStateChange,
     * toggleReward) dereference it without a check, so init must run before them.
     */
    private RewardController playerHost;
    private final TTBaseVideoActivity activity;
    private AdInfo adModel;
    private String adSlotId;
    private RewardTopBarManager callback;
    /**
     * Stays null until initReceiver creates it, and stays null for a RewardPlayableState mode or a
     * disabled ad; every use below checks for null.
     */
    public ScreenStateReceiver screenReceiver;
    /**
     * Gates onScreenStateChanged; false until resumeListening, so broadcasts before that only
     * update screenState.
     */
    private boolean listening = false;
    /**
     * Stays -1 until initReceiver reads the receiver, then follows every callback, including those
     * ignored while not listening.
     */
    public int screenState = -1; // 屏幕状态记录
    private boolean initialized = false;
    public boolean rewardReached;



    public RewardScreenStateHandler(TTBaseVideoActivity activity) {
        this.activity = activity;
    }


    private void unregisterScreenReceiver() {
        if (!AdPermissions.isEnabled(adModel)) {
            return;
        }
        if (screenReceiver != null) {
            screenReceiver.unregisterReceiver();
            screenReceiver.setListener(null);
        }
    }

    /**
     * The listener is attached before registering so the first broadcast after registration
     * already reaches this handler.
     */
    private void registerScreenReceiver() {
        if (!AdPermissions.isEnabled(adModel)) {
            return;
        }
        if (screenReceiver != null) {
            screenReceiver.setListener(this);
            screenReceiver.registerReceiver();
        }
    }

    /**
     * Has no permission gate: it clears the host's reward state and reapplies the top bar config
     * of the activity's current reward mode.
     */
    public void initRewardState() {
        LogUtils.debug(decrypt_string.decrypt(new int[]{44232, 154, 173, 191, 169, 186, 172, 142, 189, 164, 164, 152, 164, 169,
                177, 169, 170, 164, 173, 133, 169, 166, 169, 175, 173, 186}),
                decrypt_string.decrypt(new int[]{11848, 45, 48, 33, 60, 24, 58, 45, 24, 39, 59, 45, 24, 36, 41, 49, 41,
                42, 36, 45}));
        playerHost.resetRewardState();
        callback.applyConfig(activity.getRewardMode().getTopBarConfig());
    }

    /**
     * Only when video info exists does the map get a log entry; otherwise the event is still
     * reported with an empty map.
     */
    public void reportEvent() {
        if (!AdPermissions.isEnabled(adModel)) {
            return;
        }
        Map<String, Object> mediaExtraInfo = new HashMap<>();
        if (VideoAdHelper.getOrCreateVideoInfo(adModel) != null) {
            String logs = AdPermissions.getLogs(adModel);
            mediaExtraInfo.put(decrypt_string.decrypt(new int[]{15419, 75, 87, 90, 66, 90, 89, 87, 94, 100, 78, 73, 87}), logs);
        }
        AdEventReporter.reportWithMap(adModel, adSlotId,
                decrypt_string.decrypt(new int[]{7073, 194, 205, 200, 194, 202, 254, 209, 205, 192, 216, 192, 195, 205,
                196, 254, 197, 206, 214, 207, 205, 206, 192, 197, 254, 195, 212, 213, 213, 206, 207, 254, 205, 206, 192,
                197, 200, 207, 198}), mediaExtraInfo);
    }

    public void onDestroy() {
        if (!AdPermissions.isEnabled(adModel)) {
            return;
        }
        unregisterScreenReceiver();
    }

    public boolean isRewarded() {
        return rewardReached;
    }

    /**
     * Answers false whenever the load check is disabled for the ad, without asking the host.
     */
    public boolean isVideoLoaded() {
        if (!AdPermissions.isLoadCheckEnabled(adModel)) {
            return false;
        }
        return playerHost.isVideoLoaded();
    }

    /**
     * One-shot: later calls are ignored even with different arguments. Fields are assigned before
     * initReceiver because it reads adModel and may call updateRewardState, which needs playerHost
     * and callback.
     */
    public void init(RewardController playerHost, AdInfo adModel, String adSlotId, RewardTopBarManager callback) {
        if (this.initialized) {
            return;
        }
        this.initialized = true;

        this.playerHost = playerHost;
        this.adModel = adModel;
        this.adSlotId = adSlotId;
        this.callback = callback;
        initReceiver();
    }

    /**
     * Flips rather than sets: two calls restore the previous value. Only the host is told; the top
     * bar callback is not updated here.
     */
    public void toggleReward() {
        if (!AdPermissions.isEnabled(adModel)) {
            return;
        }
        if (playerHost.isCompleted() || isProgressEnough()) {
            rewardReached = !rewardReached;
            playerHost.setRewardReached(rewardReached);
        }
    }

    /**
     * Null-safe, unlike most methods here, so it is usable before init.
     */
    public boolean isProgressEnough() {
        if (playerHost != null) return playerHost.isProgressEnough();
        return false;
    }

    public void initReceiver() {
        if (!AdPermissions.isEnabled(adModel)) {
            return;
        }
        // Playable reward modes get no receiver, which leaves screenState at -1 and makes the
        // later receiver-dependent branches fall through.
        if (activity.getRewardMode() instanceof RewardPlayableState) {
            return;
        }
        // The application context is used, so the receiver is not tied to the activity's own
        // context.
        screenReceiver = new ScreenStateReceiver(activity.getApplicationContext());
        screenReceiver.setListener(this);
        screenState = screenReceiver.getScreenState();
        String msg = decrypt_string.decrypt(new int[]{36394, 69, 68, 105, 88, 79, 75, 94, 79, 10, 20, 20, 20, 20, 20, 20,
                10, 71, 124, 69, 70, 95, 71, 79, 10, 23, 10}) + screenState;
        LogUtils.debug(decrypt_string.decrypt(new int[]{40439, 152, 153, 161, 152, 155, 130, 154, 146, 180, 159, 150, 153, 144,
                146, 147}), msg);

        // State 0 at creation sets the reward only once progress allows it, notifying callback and host.
        if(screenState==0 && (playerHost.isCompleted() || isProgressEnough())){
            updateRewardState(true);
        }
    }

    /**
     * The receiver stays registered; callbacks keep arriving and refresh screenState but no longer
     * change the reward.
     */
    public void pauseListening() {
        if (!AdPermissions.isEnabled(adModel)) {
            return;
        }
        listening = false;
    }

    public void setMute(boolean mute) {
        playerHost.setEndCardMuted(mute);
    }

    /**
     * Registers again on every call. Example: progress enough, reward not yet reached, receiver
     * reporting 0 gives reward true to callback and host; any other state leaves the flag
     * unchanged, and an already reached reward returns early.
     */
    public void resumeListening() {
        if (!AdPermissions.isEnabled(adModel)) {
            return;
        }
        listening = true;
        registerScreenReceiver();

        if (playerHost.isCompleted() || isProgressEnough()) {
            if (rewardReached) {
                return;
            }
            if (screenReceiver != null && screenReceiver.getScreenState() == 0) {
                rewardReached = true;
                callback.updateRewardState(true);
                playerHost.setRewardReached(true);
            }
        }
    }

    /**
     * Skipped entirely, with no notification, when the host refuses updates. A true argument
     * always grants; a false argument still grants while the receiver reports 0, e.g. false with
     * state 0 gives true, false with state 1 or no receiver gives false.
     */
    public void updateRewardState(boolean reward) {
        if (playerHost == null) {
            return;
        }
        if (!playerHost.canUpdateReward()) {
            return;
        }
        if (reward) {
            rewardReached = true;
        } else {
            if (screenReceiver != null && screenReceiver.getScreenState() == 0) {
                rewardReached = true;
            } else {
                rewardReached = false;
            }
        }
        callback.updateRewardState(rewardReached);
        playerHost.setRewardReached(rewardReached);
    }

    @Override
    public void onScreenStateChanged(int state) {
        screenState = state;
        if(!listening){
            return;
        }

        // Unlike resumeListening this can revoke: the flag becomes exactly state == 0, and the
        // host's canUpdateReward is not consulted.
        if (playerHost.isCompleted() || isProgressEnough()) {
            rewardReached = state == 0;
            callback.updateRewardState(rewardReached);
            playerHost.setRewardReached(rewardReached);
        }
    }

    /**
     * Order matters: the host ends its round before updateRewardState decides from finished, and
     * the end-card mute is applied last.
     */
    public void onPlayStateChange(boolean finished, boolean muted) {
        LogUtils.debug(decrypt_string.decrypt(new int[]{30931, 129, 182, 164, 178, 161, 183, 149, 166, 191, 191, 131, 191, 178,
                170, 178, 177, 191, 182, 158, 178, 189, 178, 180, 182, 161}),
                decrypt_string.decrypt(new int[]{18197, 102, 97, 116, 103, 97, 69, 103, 112, 69, 122, 102, 112, 69, 121,
                116, 108, 116, 119, 121, 112}));
        playerHost.onRoundEnd();
        updateRewardState(finished);
        setMute(muted);
    }

    public void setProgress(int currentPosition, int duration) {
        playerHost.setProgress(currentPosition, duration);
    }

    /**
     * Replaces the ad used by every permission gate, but does not rerun initReceiver.
     */
    public void setAdModel(AdInfo ad) {
        this.adModel = ad;
    }
}
