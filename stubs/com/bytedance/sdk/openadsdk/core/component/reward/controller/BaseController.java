// Stand-in for the bundled ad SDK's BaseController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class BaseController {
    public BaseController() {}
    public android.view.View createContentView() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView createLayout(boolean p0) { return null; }
    public boolean canFinish() { return false; }
    public int getRemainingTime(boolean p0) { return 0; }
    public int getRewardRemaining() { return 0; }
    public int getRewardType() { return 0; }
    public void handleBack() {}
    public boolean isCountdownVisible() { return false; }
    public boolean isMuted() { return false; }
    public void loadRewardSettings() {}
    public void onDisplayChanged(boolean p0) {}
    public void onLoadComplete() {}
    public void onSoundStateChanged(boolean p0) {}
    public void onPausedState(boolean p0) {}
    public void onPlayStart() {}
    public void onRelease() {}
    public void prepareDisplay() {}
    public void refreshCountdown() {}
    public void showCountdown() {}
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.ShowResult startEndCardFlow(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardPlayableListener p0) { return null; }
    public void updateCountdownText() {}
    public void updateViewVisibility() {}
    public boolean hasEndCard() { return false; }
    public boolean isFullScreenEnabled() { return false; }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView createLayoutView(boolean p0) { return null; }
    public boolean isLandingPageEnabled() { return false; }
    public boolean isEnabledForVideo() { return false; }
    public void onActivityResult(int p0, int p1, android.content.Intent p2) {}
    public void onCreate() {}
    public android.view.View createRewardView() { return null; }
    public boolean isRewardPending() { return false; }
    public int getVideoType() { return 0; }
    public boolean isEndCardSkipped() { return false; }
    public void onPlayProgress() {}
    public void onPlayFinished(boolean p0) {}
    public int getPlayedSeconds() { return 0; }
    public void onContentShown() {}
    public int getCountdownSeconds() { return 0; }
    public <R> R getDialogExtra() { return null; }
    public int getRemainingSeconds() { return 0; }
    public int getTotalSeconds() { return 0; }
    public int getCountdownSeconds(boolean p0) { return 0; }
    public void setProgressValue(int p0) {}
    public int getPageType() { return 0; }
    public int getCurrentPosition() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo adInfo;
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView activity;
    public boolean countdownFinished;
    public int thresholdSeconds;
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.TopBarManager topBarManager;
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.Bridge bridge;
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView layoutView;
    public int orientation;
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.ComponentRegistry componentRegistry;
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.VideoController videoController;
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.FallbackRegistry fallbackRegistry;
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.AuxRegistry auxRegistry;
    public java.lang.Object recordId;
    public boolean isEndCardShown() { return false; }
    public boolean supportsVideo() { return false; }
    public void onVisibilityChanged(int p0) {}
    public boolean isVideoFinished() { return false; }
    public BaseController(java.lang.Object p0, java.lang.Object p1) {}
    public boolean isSkipAllowed() { return false; }
    public com.bytedance.sdk.openadsdk.core.component.reward.controller2.RewardTopBarManager topBar;
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.Settings settings;
    public boolean skipEnabled;
    public boolean showRewardText;
    public com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBar bottomBar;
    public java.lang.String eventTag;
}
