// Stand-in for the bundled ad SDK's PlayableController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.playable;

public interface PlayableController {
    default boolean isRewardSent() { return false; }
    default void dismiss() {}
    default java.lang.String getLandingPage() { return null; }
    default void setRewardCount(int p0) {}
    default void setEndCardShown(boolean p0) {}
    default void setLandingPage(java.lang.String p0) {}
    default java.lang.String getEndCardUrl() { return null; }
    default void restoreState(java.lang.String p0) {}
    public static class PlayableHost {    public android.app.Activity getActivity() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo getMaterial() { return null; }
    public void onDialogCancel() {}
    public void beforeShowDialog() {}
    public void setLoadingView(int p0, java.lang.Object p1) {}
    public <R> R getMeta() { return null; }
    public void onRewardGranted() {}
    public void setPlayableEntry(boolean p0, java.lang.Object p1, java.lang.Object p2) {}
}
    default boolean handleAction(int p0) { return false; }
    default void updatePlayableState() {}
    default void setRewardReady(boolean p0) {}
    default boolean isEndCardShown() { return false; }
    default java.lang.String saveState() { return null; }
    default boolean isLoadingDialogShowing() { return false; }
    default void setRetryCount(int p0) {}
    default void setEndCardUrl(java.lang.String p0) {}
}
