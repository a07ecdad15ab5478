/*
 * Drives the end-card phase of a rewarded video screen: it builds a playable end card and/or a web
 * end card from the ad data, keeps one of them as the current card, and forwards lifecycle,
 * progress, event and visibility calls to it. setup must run before initialize or bindAdData,
 * because card creation and listener binding read the bar, page controller, scene and video size
 * that setup stores. A countdown held in countdownMs moves only when tickCountdown is called, and
 * it drives both the top bar label and the activity's countdown. finishReward closes the reward:
 * it completes the cards, logs an event, shows the reward view and may start a repeating hint
 * toast.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller2;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.component.adexpress.listener.WebViewListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardPlayableState;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.EndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.PlayableEndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.WebEndCard;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.AbstractEndCardFrameLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.util.SizeCalculator;
import com.bytedance.sdk.openadsdk.core.component.reward.view.RewardViewManager;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.flag.RewardFlags;
import com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState;
import com.bytedance.sdk.openadsdk.core.policy.DailyCapTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdActionState;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.NameTypeConfig;
import com.bytedance.sdk.openadsdk.core.settings.SlotConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.slot.AdSlotInfo;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.stats.params.EventParams;
import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;
import com.bytedance.sdk.openadsdk.stats.task.RequestTask;
import com.common.decrypt_string;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RewardController {

    /**
     * Host activity; supplies the handler, play controller, event extras and the countdown
     * callbacks.
     */
    private final TTBaseVideoActivity activity;
    private final RewardViewManager rewardView;

    private AdSlotInfo adLoadInfo;
    private AdInfo adInfo;
    /**
     * Only these two card fields are ever assigned to currentEndCard, so an instanceof check on
     * currentEndCard also tells which field it is.
     */
    private WebEndCard webEndCard;
    private PlayableEndCard playableEndCard;
    /**
     * The card that the forwarding methods act on; it can stay null when the ad yields neither
     * card.
     */
    private EndCard currentEndCard;

    private AbstractEndCardFrameLayout endCardLayout;

    /**
     * One-shot guard so that a second initialize call does not build and bind a second set of
     * cards.
     */
    private boolean initialized = false;
    private boolean isAutoPlay;

    private RewardTopBarManager bottomBar;
    private RewardPageController listener;
    private String scene;
    private int videoWidth;
    private int videoHeight;

    /**
     * Set in initialize from the daily cap of the ad's slot; when true, adjustVideoPadding leaves
     * the window as it is.
     */
    private boolean skipEnabled;
    private boolean isInteracting;
    /**
     * Atomic flags, so a read from another thread sees the latest value; isRewardComplete needs
     * both of them to be true.
     */
    private final AtomicBoolean isPaused = new AtomicBoolean(false);
    private final AtomicBoolean isPlayComplete = new AtomicBoolean(false);
    private int rewardCount = 0;
    /**
     * -1 means no countdown is armed. onRewardFinished and onVideoFinished only touch the activity
     * countdown when the value is 0 or more.
     */
    private int countdownMs = -1;
    /**
     * Set once finishReward passes its guard; isEndCardShowing then always reports true, and
     * refreshEndCard hides the reward view.
     */
    private boolean isFinished = false;
    // Reward state kept for RewardScreenStateHandler.
    private boolean roundEnded;
    private int progressMs;
    private int durationMs;

    public RewardController(TTBaseVideoActivity activity) {
        this.activity = activity;
        this.rewardView = new RewardViewManager(activity);
    }

    public boolean isEndCardReady() {
        // The readiness test switches on video state: with a ready video the card must be loaded,
        // otherwise it must be interactive.
        boolean videoReady = VideoAdHelper.isVideoReady(adInfo);
        String tag = decrypt_string.decrypt(new int[]{61531, 9, 62, 44, 58, 41, 63, 29, 46, 55, 55, 12, 62, 57, 13, 50,
                62, 44, 22, 58, 53, 58, 60, 62, 41});
        boolean endCardReady;
        if (videoReady) {
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{42505, 106, 104, 103, 41, 122, 97, 102, 126, 41, 108, 103,
                    109, 41, 106, 104, 123, 109, 41, 111, 102, 101, 101, 102, 126, 41, 99, 122}));
            endCardReady = isEndCardLoaded();
        } else {
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{65039, 108, 110, 97, 47, 124, 103, 96, 120, 47, 106, 97,
                    107, 47, 108, 110, 125, 107, 47, 105, 96, 99, 99, 96, 120, 47, 101, 124, 47, 88, 106, 109, 89, 102,
                    106, 120, 76, 99, 102, 106, 97, 123}));
            endCardReady = isEndCardInteractive();
        }
        // Even a ready card counts only when it is enabled. A playable ad that is not disabled in
        // settings also passes when the card itself is not ready yet.
        return isEndCardEnabled() && (endCardReady || shouldShowPlayable());
    }

    public void onEndCardStart() {
        // Each forwarding method below checks for null, so these calls do nothing before cards
        // exist or when the ad produced none.
        if (currentEndCard != null) currentEndCard.onStart();
    }

    public void startCountdown() {
        // Advances the countdown by one second for each call; the countdown has no timer of its
        // own, so a caller must invoke this once per second.
        tickCountdown(1000);
    }

    public boolean isRewardComplete() {
        // Both conditions are needed: play must be paused and the complete flag set by
        // initRewardInfo must hold.
        return isPaused() && isPlayComplete.get();
    }

    public boolean isEndCardVisible() {
        return currentEndCard != null && currentEndCard.isVisible();
    }

    public boolean isWebEndCardReady() {
        return webEndCard != null && webEndCard.isReady();
    }

    public void refreshEndCard() {
        // Clears the interaction state and stops any playable card, then makes the web card
        // current again if there is one.
        setInteracting(false);
        if (playableEndCard != null) {
            playableEndCard.resetPlayable();
            playableEndCard.stop();
        }
        if (isFinished) hideRewardView();
        if (webEndCard != null) currentEndCard = webEndCard;
    }

    public void initRewardInfo() {
        // The amount from the play controller is clamped by the ad's limit before it is stored.
        rewardCount = AdSettings2.clampToLimit(adInfo, activity.getPlayController().getRewardAmount());
        isPlayComplete.set(AdSettings2.isLevelOne(adInfo));
        // Process-wide flag that records that the reward values above have been filled in.
        RewardFlags.rewardInfoReady = true;
    }

    public boolean isEndCardLoaded() {
        return currentEndCard != null && currentEndCard.isLoaded();
    }

    public void releasePlayable() {
        // Stops the playable card only while the web card is current, so a playable card that is
        // on screen is left running.
        if (currentEndCard == webEndCard && playableEndCard != null) {
            playableEndCard.resetPlayable();
            playableEndCard.stop();
        }
    }

    public String getEndCardName() {
        return currentEndCard != null ? currentEndCard.getName()
                : decrypt_string.decrypt(new int[]{48952, 93, 86, 92, 91, 89, 74, 92});
    }

    public boolean isEndCardEnabled() {
        return currentEndCard != null && currentEndCard.isEnabled();
    }

    public boolean isInteractingNow() {
        return isInteracting;
    }

    public void startRewardTimer() {
        // No timer when the ad disables it, or when the reward is already complete.
        if (AdPermissions.isRewardTimerDisabled(adInfo)) return;
        if (isRewardComplete()) return;
        // A negative card time is clamped to 0. A tick of 0 then only redraws the label: 0 ms
        // gives 0 whole seconds, so the bar shows its close-ready state.
        countdownMs = Math.max(calculateEndCardTime(adInfo), 0);
        tickCountdown(0);
    }

    public boolean isPlayableReady() {
        return playableEndCard != null && playableEndCard.isPlayableReady();
    }

    public String getEndCardSubtitle() {
        return currentEndCard != null ? currentEndCard.getSubtitle() : decrypt_string.decrypt(new int[]{38154});
    }

    public void onEndCardResume() {
        if (currentEndCard != null) currentEndCard.onResume();
    }

    public int getEndCardType() {
        if (currentEndCard != null) return currentEndCard.getType();
        return 0;
    }

    public void onEndCardPause() {
        if (currentEndCard != null) currentEndCard.onPause();
    }

    public void showEndCard() {
        // The reward timer is skipped when the countdown is hidden for this ad; the bar changes
        // below still apply.
        if (!AdSettings2.isCountdownHidden(adInfo)) {
            startRewardTimer();
        }
        bottomBar.setShowSound(false);
        bottomBar.setFeedbackVisible(false);
        bottomBar.setOwnerVisible(adInfo.hasOwnerName());
        bottomBar.setSkipVisible(false);
        // The dislike control is shown for every current card except the web card, and also when
        // there is no current card.
        bottomBar.setShowDislike(!(currentEndCard instanceof WebEndCard));
        // Window padding is set before the card is shown, so the card lays out inside the final
        // insets.
        adjustVideoPadding();

        if (currentEndCard != null) {
            currentEndCard.show();
            currentEndCard.setShowMode(1);
        }
    }

    private void adjustVideoPadding() {
        try {
            // Only applies to ads in the active action state and only when the daily-cap skip is
            // off. Any exception inside is swallowed, so the window keeps its padding.
            if (!AdActionState.isActive(adInfo) || skipEnabled) return;
            // The result holds the bar size as [width, height]; the insets below are in dp and are
            // turned into pixels only for the padding.
            float[] bound = SizeCalculator.computeBarSizes(activity.getApplicationContext(), adInfo.getScoreValue(), adInfo.getDisplayMode());
            float w = bound[0];
            float h = bound[1];

            // A score other than 100 means inset padding. For example, width 360 with insets 20 on
            // the left and 20 on the right gives a video width of 320.
            if (adInfo.getScoreValue() != 100f) {
                int[] pd = SizeCalculator.computeInsets(activity.getApplicationContext(), adInfo.getScoreValue(),
                        adInfo.getHasOwnerNameValue(), adInfo.getDisplayMode());
                int left = pd[0];
                int top = pd[1];
                int right = pd[2];
                int bottom = pd[3];

                // The stored size is handed to end cards built after this point, for example in
                // bindAdData.
                videoWidth = (int) (w - left - right);
                videoHeight = (int) (h - top - bottom);

                activity.getWindow().getDecorView().setPadding(
                        ScreenUtils.dpToPxRounded(activity, left),
                        ScreenUtils.dpToPxRounded(activity, top),
                        ScreenUtils.dpToPxRounded(activity, right),
                        ScreenUtils.dpToPxRounded(activity, bottom));
            } else {
                videoWidth = (int) w;
                videoHeight = (int) h;
            }
        } catch (Throwable ignored) {
        }
    }

    public AdSession getPlayableController() {
        return playableEndCard != null ? playableEndCard.getSession() : null;
    }

    public boolean isPlayableShown() {
        // Checks the playable card directly, even when the web card is the current one.
        return playableEndCard != null && playableEndCard.isInteractive();
    }

    public void useWebEndCard() {
        if (webEndCard != null) currentEndCard = webEndCard;
    }

    public void onEndCardBind() {
        if (currentEndCard != null) currentEndCard.bind();
    }

    public void onEndCardRelease() {
        if (webEndCard != null) webEndCard.release();
        if (playableEndCard != null) playableEndCard.release();
    }

    public boolean isEndCardShowing() {
        // Once finished, the screen counts as showing an end card whichever card is current.
        if (isFinished) return true;
        if (currentEndCard instanceof PlayableEndCard) {
            // Safe to read the field here: the only PlayableEndCard ever put into currentEndCard
            // is playableEndCard.
            return playableEndCard.isShowing();
        }
        if (currentEndCard instanceof WebEndCard) {
            return true;
        }
        return false;
    }

    public void showEndCardOrFinish() {
        // Marks the user as interacting first; this also lets finishReward pass its guard later.
        setInteracting(true);
        // For ads whose name config is set, the playable card is preloaded here rather than in
        // bindEndCardShowing when lazy loading is on.
        if (playableEndCard != null && NameTypeConfig.hasName(adInfo)) {
            playableEndCard.preload();
        }
        if (playableEndCard != null && playableEndCard.isInteractive()) {
            // A playable card that has not started yet is started when settings allow auto-start.
            // Otherwise only its show mode is set: 2 under a RewardPlayableState controller, 0
            // otherwise.
            if (!playableEndCard.hasStarted() && AdSettings.canAutoStartPlayable(adInfo)) {
                startPlayable();
            } else {
                int state = activity.getPlayController() instanceof RewardPlayableState ? 2 : 0;
                playableEndCard.setShowMode(state);
            }
        } else {
            // With no interactive playable card, the video is treated as finished without
            // interaction.
            onVideoFinished(false);
        }

        // When both cards exist, the playable card becomes current after this step, whichever
        // branch ran above.
        if (webEndCard != null && playableEndCard != null) {
            currentEndCard = playableEndCard;
        }
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public boolean isEndCardInteractive() {
        return currentEndCard != null && currentEndCard.isInteractive();
    }

    public void startPlayable() {
        if (playableEndCard != null) playableEndCard.startPlayable();
    }

    public long getPlayableDuration() {
        return playableEndCard != null ? playableEndCard.getPlayDuration() : 0;
    }

    public boolean isPaused() {
        return isPaused.get();
    }

    public boolean isPlayableEndCard() {
        return currentEndCard instanceof PlayableEndCard;
    }

    public void onEndCardClose() {
        if (currentEndCard != null) currentEndCard.close();
    }

    public void hideRewardView() {
        rewardView.hide();
    }

    public void onEndCardDismiss() {
        if (currentEndCard != null) {
            currentEndCard.dismiss();
        }
        if (currentEndCard != null) {
            currentEndCard.onDismissed();
        }
    }

    public void onRewardFinished() {
        // Nothing to resume once the reward is complete.
        if (isRewardComplete()) return;
        // An armed countdown is handed back to the activity with the milliseconds that remain, and
        // a 0 ms tick redraws the label without using up time.
        if (countdownMs >= 0) {
            activity.resumeCountdown(countdownMs);
            tickCountdown(0);
        }
        if (currentEndCard != null) {
            currentEndCard.onRewardFinished();
        }
    }

    /**
     * Must be called before initialize and bindAdData: card constructors read the scene, size and
     * auto-play values, and listener binding reads the bar and the page controller.
     */
    public void setup(RewardTopBarManager bar, RewardPageController c, boolean auto, String s, int w, int h) {
        isAutoPlay = auto;
        bottomBar = bar;
        listener = c;
        this.scene = s;
        videoWidth = w;
        videoHeight = h;
    }

    public void pauseEndCard() {
        if (webEndCard != null) webEndCard.pause();
        if (playableEndCard != null) playableEndCard.pause();
    }

    public void refreshPlayableState() {
        if (currentEndCard != null) currentEndCard.refresh();
    }

    public void onEndCardShown() {
        if (currentEndCard != null) currentEndCard.onShown();
    }

    public void setPaused(boolean paused) {
        isPaused.set(paused);
    }

    public void onVideoFinished(boolean interacted) {
        // The activity countdown is stopped only when the reward timer was armed.
        if (countdownMs >= 0) {
            activity.stopCountdown();
        }
        if (currentEndCard != null) {
            currentEndCard.onVideoFinished(interacted);
        }
    }

    public void finishReward(boolean manual) {
        // Only a paused or interacting screen can finish; any other call returns without changing
        // state.
        if (!(isPaused() || isInteractingNow())) {
            return;
        }
        isFinished = true;
        // The current card is completed and stopped, and the playable card is finished even when
        // it is not the current one.
        if (currentEndCard != null) {
            currentEndCard.complete();
            currentEndCard.stop();
        }
        if (playableEndCard != null) {
            playableEndCard.finish();
            playableEndCard.setFinished(true);
        }
        if (bottomBar != null) {
            bottomBar.showFinishState();
        }
        // Queues a log event whose type is 7 for auto-play and 8 otherwise, with slot id, package,
        // card type, subtitle, request id and log extra.
        AdLogHelper.getInstance().submit(new RequestTask() {

            @Override
            public JsonConvertible buildEvent() throws Exception {
                int targetId = AdUtils.getSlotId(adInfo);
                String packageName = AdUtils.getPackageName(adInfo);
                EventParams params = EventParams.newInstance()
                        .setEventType(isAutoPlay ? 7 : 8)
                        .setSlotId(String.valueOf(targetId))
                        .setPackageName(packageName);
                // These values are read when the task builds its event, so they come from the card
                // that is current at that moment.
                params.setEndCardType(getEndCardType()).setEndCardSubtitle(getEndCardSubtitle());
                params.setRequestId(adInfo.getRequestId()).setLogExtra(adInfo.getLogExtra());
                return params;
            }
        });

        rewardView.show();
        if (SlotConfig.shouldHideVideo(adInfo)) {
            // 8 is Android's View.GONE, so the player is removed from layout for slots configured
            // to hide the video.
            activity.setPlayerVisibility(8);
        }
        bottomBar.setCloseVisible(true);
        bottomBar.setSkipVisible(false);
        // After 500 ms the close button is set visible again. The repeating hint only starts if
        // the bar then reports neither skip nor close as visible, and the playable card is ready
        // under auto-play.
        activity.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomBar.setCloseVisible(true);
                if (!bottomBar.isSkipOrCloseVisible()) {
                    bottomBar.configure(false, null, null, true, true);
                    if (isPlayableReady() && isAutoPlay) {
                        resumeAfterHint(RewardController.this);
                    }
                }
            }
        }, 500);
        // A manual finish also sets the bar's close-ready state unless the countdown is hidden,
        // and hides the dislike control.
        if (manual) {
            if (!AdSettings2.isCountdownHidden(adInfo)) {
                bottomBar.configure(false, null, null, true, true);
            }
            bottomBar.setShowDislike(false);
            bottomBar.setOwnerVisible(adInfo.hasOwnerName());
        }
    }

    public void setEndCardMuted(boolean muted) {
        if (playableEndCard != null) {
            playableEndCard.setMuted(muted);
        }
    }

    public void setInteracting(boolean interacting) {
        isInteracting = interacting;
        // Keeps the playable card's interaction flag in step with this controller's flag.
        if (playableEndCard != null) playableEndCard.setInteracting(interacting);
    }

    public void initialize(AdInfo info, AdSlotInfo adSlotInfo, ConfigState configState, AbstractEndCardFrameLayout layout) {
        if (initialized) return;
        initialized = true;

        // Order matters here: the ad data and layout must be stored before createEndCards reads
        // them, and the cards must exist before bindEndCardListeners configures them.
        adInfo = info;
        adLoadInfo = adSlotInfo;
        rewardView.bindAdInfo(adInfo);
        endCardLayout = layout;
        createEndCards(endCardLayout);
        bindEndCardListeners(configState);
        skipEnabled = DailyCapTracker.isOverDailyCap(String.valueOf(AdUtils.getSlotId(adInfo)));
    }

    public void onEndCardSize(int width, int height) {
        if (playableEndCard != null) playableEndCard.onSizeChanged(width, height);
    }

    public void createEndCards(AbstractEndCardFrameLayout layout) {
        // An ad height of 1 produces no cards, so currentEndCard stays null and every forwarding
        // call does nothing.
        if (adInfo.getAdHeight() == 1) {
            return;
        }
        if (AdPermissions.isPlayable(adInfo)) {
            // The card is built with the endCardLayout field rather than the parameter; initialize
            // assigns that field just before this call.
            playableEndCard = new PlayableEndCard(activity, adInfo, scene, videoWidth, videoHeight, isAutoPlay, endCardLayout);
        }
        // A web card is built only when the ad has a non-empty video source.
        if (!TextUtils.isEmpty(VideoAdHelper.getVideoSource(adInfo))) {
            webEndCard = new WebEndCard(activity, adInfo, scene, videoWidth, videoHeight, isAutoPlay, endCardLayout);
        }
        // The playable card is preferred as the current card; without it, the web card is current,
        // or null.
        currentEndCard = playableEndCard == null ? webEndCard : playableEndCard;
    }

    public void onEndCardProgress(long totalTime, long currentTime, int status) {
        if (currentEndCard != null) {
            currentEndCard.onProgress(totalTime, currentTime, status);
        }
    }

    public void onEndCardEvent(int type, int value) {
        if (currentEndCard != null) currentEndCard.handleEvent(type, value);
    }

    public void onEndCardVisibility(boolean visible) {
        if (currentEndCard != null) currentEndCard.setVisible(visible);
    }

    public void bindEndCardListeners(ConfigState configState) {
        Map<String, Object> extras = activity.getEventExtras();
        rewardView.setAdSlotInfo(adLoadInfo);
        if (playableEndCard != null) {
            playableEndCard.setConfigState(configState);
            // Both cards share the bar's close button and the activity's event extras.
            playableEndCard.init(isAutoPlay, extras, bottomBar.getCloseButton());
            playableEndCard.bindState(listener.getDownloadHandler(), adLoadInfo);
            // Closing the playable card runs finishReward as a non-manual finish, which still
            // needs the paused-or-interacting guard to pass.
            playableEndCard.setCloseListener(new CloseListener() {
                @Override
                public void onClose() {
                    finishReward(false);
                }
            });
            playableEndCard.setActionListener(new EndCardActionListener() {
                @Override
                public RewardTopBarManager getPlayerBar() {
                    return bottomBar;
                }

                @Override
                public void onFinish() {
                    // A playable finish and pause are forwarded to the activity's video callbacks.
                    activity.onPlayFinish(true, true);
                }

                @Override
                public void onPause() {
                    activity.onPlayPause();
                }
            });
        }
        if (webEndCard != null) {
            webEndCard.init(isAutoPlay, extras, bottomBar.getCloseButton());
            webEndCard.bindState(listener.getDownloadHandler(), adLoadInfo);
        }
    }

    public void bindEndCardShowing() {
        LogUtils.d(decrypt_string.decrypt(new int[]{35184, 34, 21, 7, 17, 2, 20, 54, 5, 28, 28, 39, 21, 18, 38, 25, 21,
                        7, 61, 17, 30, 17, 23, 21, 2}),
                decrypt_string.decrypt(new int[]{63209, 154, 157, 136, 155, 157, 165, 134, 136, 141, 172, 135, 141, 170,
                        136, 155, 141}));
        // The playable card is preloaded unless the name config is set and lazy loading is on; in
        // that case showEndCardOrFinish preloads it. The web card is always preloaded.
        if (playableEndCard != null && (!NameTypeConfig.hasName(adInfo) || !AdSettings.isLazyLoad(adInfo))) {
            playableEndCard.preload();
        }
        if (webEndCard != null) {
            webEndCard.preload();
        }
    }

    public void updateEndCardParams(Map<String, Object> map) {
        if (currentEndCard != null) currentEndCard.updateParams(map);
    }

    public void onEndCardResult(boolean result, int errorCode, String msg) {
        if (currentEndCard != null) currentEndCard.onResult(result, errorCode, msg);
    }

    private int calculateEndCardTime(AdInfo info) {
        if (info == null) return 0;
        // The time depends on the current card type: the fullscreen value for the web card, the
        // playable duration for the playable card, and 0 when there is no card or info is null.
        if (currentEndCard instanceof WebEndCard) {
            return info.getFullscreenFlag();
        }
        if (currentEndCard instanceof PlayableEndCard) {
            return AdPermissions.getPlayableDuration(info);
        }
        return 0;
    }

    private void tickCountdown(long progressMs) {
        // Whole seconds by integer division: 2500 ms shows 2, and the initial -1 gives 0, which
        // selects the close-ready bar state.
        int remainingSeconds = countdownMs / 1000;

        if (!AdSettings2.isCountdownHidden(adInfo)) {
            if (remainingSeconds > 0) {
                // While seconds remain, the bar shows the number with a suffix string appended.
                bottomBar.configure(false, remainingSeconds + decrypt_string.decrypt(new int[]{6374, 149}), null, false, false);
            } else {
                bottomBar.configure(false, null, null, true, true);
            }
        }

        // Time is taken off only while whole seconds remain. From 1500 ms a 1000 ms tick leaves
        // 500, and the next tick then only sets the close-ready state.
        if (remainingSeconds > 0) {
            countdownMs = (int) (countdownMs - progressMs);
            activity.onCountdownTick(progressMs);
        }
    }

    private boolean shouldShowPlayable() {
        return AdPermissions.isPlayable(adInfo) && !AdSettings.isPlayableDisabled(adInfo);
    }

    public void bindAdData(AdInfo adInfo, AdSlotInfo adSlotInfo) {
        this.adInfo = adInfo;
        this.adLoadInfo = adSlotInfo;

        rewardView.bindAdInfo(adInfo);
        rewardView.setAdSlotInfo(adLoadInfo);

        // Rebinding reuses an existing playable card and replaces its listeners with the same
        // close and action handlers that bindEndCardListeners sets.
        if (AdPermissions.isPlayable(adInfo)) {

            if (playableEndCard == null) {
                playableEndCard = new PlayableEndCard(activity, adInfo, scene, videoWidth, videoHeight, isAutoPlay, endCardLayout);
            }
            currentEndCard = playableEndCard;

            playableEndCard.setCloseListener(new CloseListener() {
                @Override
                public void onClose() {
                    finishReward(false);
                }
            });
            playableEndCard.setActionListener(new EndCardActionListener() {
                @Override
                public RewardTopBarManager getPlayerBar() {
                    return bottomBar;
                }

                @Override
                public void onFinish() {
                    activity.onPlayFinish(true, true);
                }

                @Override
                public void onPause() {
                    activity.onPlayPause();
                }
            });
        } else {
            // Without a playable ad the web card becomes current; it may be null, and then the
            // block below is skipped.
            currentEndCard = webEndCard;
        }

        // Failures while binding the new card are swallowed, so a partial bind leaves the card as
        // it is. bindEndCardShowing preloads both cards, not only the current one.
        try {
            if (currentEndCard != null) {
                currentEndCard.setAdInfo(this.adInfo);
                currentEndCard.init(isAutoPlay, activity.getEventExtras(), bottomBar.getCloseButton());
                currentEndCard.bindState(listener.getDownloadHandler(), adLoadInfo);
                bindEndCardShowing();
            }
        } catch (Throwable ignored) {
        }
    }

    public void resetRewardState() {
        // Clears the round state that isCompleted and isProgressEnough read.
        roundEnded = false;
        progressMs = 0;
        durationMs = 0;
    }

    public void setRewardReached(boolean reached) {
    }

    public void onRoundEnd() {
        roundEnded = true;
    }

    public boolean isCompleted() {
        return roundEnded;
    }

    public void setProgress(int current, int duration) {
        progressMs = current;
        durationMs = duration;
    }

    /**
     * Enough once the reported position has reached a known duration.
     */
    public boolean isProgressEnough() {
        // A zero duration never counts as enough; with a duration of 15000 ms, a position of 15000
        // ms is enough and 14999 ms is not.
        return durationMs > 0 && progressMs >= durationMs;
    }

    /**
     * Same gate the handler applies elsewhere: the round ended or progress is enough.
     */
    public boolean canUpdateReward() {
        return isCompleted() || isProgressEnough();
    }

    public boolean isVideoLoaded() {
        return VideoAdHelper.isVideoReady(adInfo);
    }

    /**
     * Static accessors that expose private state to callers such as the anonymous runnables in
     * this class.
     */
    public static boolean isAutoPlay(RewardController controller) {
        return controller.isAutoPlay;
    }

    public static RewardTopBarManager getBottomBar(RewardController controller) {
        return controller.bottomBar;
    }

    public static RewardViewManager getRewardView(RewardController controller) {
        return controller.rewardView;
    }

    public static TTBaseVideoActivity getActivity(RewardController controller) {
        return controller.activity;
    }

    public static AdInfo getAdInfo(RewardController controller) {
        return controller.adInfo;
    }

    public static void resumeAfterHint(RewardController controller) {
        controller.showHintToast();
    }

    public interface CloseListener {
        void onClose();
    }

    public interface EndCardActionListener {
        RewardTopBarManager getPlayerBar();

        void onFinish();

        void onPause();
    }

    public void showRewardMessage(final String rewardMsg) {
        // Posted to the activity handler, so the message is shown on the handler's thread; an
        // empty or null message is dropped when the task runs.
        activity.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(rewardMsg)) return;
                getRewardView(RewardController.this).showMessage(rewardMsg);
            }
        });
    }

    public void setEndCardJson(JSONObject js) {
        if (currentEndCard != null) {
            currentEndCard.setJson(js);
        }
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        // Only the web card takes a web view listener; without one the call does nothing.
        if (webEndCard == null) return;
        webEndCard.setListener(webViewListener);
    }

    private void showHintToast() {
        // A destroyed activity ends the chain before a toast is built.
        if (activity.isDestroyed()) return;
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout layout = new LinearLayout(activity);
        layout.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{55298, 33, 65, 65, 51, 52, 51, 58, 48, 49})));
        layout.setOrientation(LinearLayout.VERTICAL);

        // Padding of 20 dp on the left and right and 12 dp on the top and bottom, turned into
        // pixels for this screen.
        int horizontalPadding = ScreenUtils.dpToPxRounded(activity, 20);
        int verticalPadding = ScreenUtils.dpToPxRounded(activity, 12);
        layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        TextView messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setText(decrypt_string.decrypt(new int[]{49481, 84670, 109835, 106059, 106353, 107689, 109980, 103064, 107639, 104479, 103416, 81477, 84670, 102458, 87204, 86148, 84636}));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(messageView);

        toast.setView(layout);
        toast.show();
        // Shows the hint again every six seconds until the activity is destroyed.
        activity.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeAfterHint(RewardController.this);
            }
        }, 6 * 1000);
    }
}
