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
    public static class PlayableHost {}
    default boolean handleAction(int p0) { return false; }
    default void updatePlayableState() {}
    default void setRewardReady(boolean p0) {}
    default boolean isEndCardShown() { return false; }
    default java.lang.String saveState() { return null; }
}
