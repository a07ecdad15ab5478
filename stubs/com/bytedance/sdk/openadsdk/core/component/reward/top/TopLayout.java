// Stand-in for the bundled ad SDK's TopLayout (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public interface TopLayout {
    default boolean getSkipOrCloseVisible() { return false; }
    default void setListener(java.lang.Object p0) {}
    default void setPlayAgainEntranceText(java.lang.Object p0) {}
    default void setVisible(boolean p0) {}
    default void configure(boolean p0, java.lang.Object p1, java.lang.Object p2, boolean p3, boolean p4) {}
    default void show() {}
    default android.view.View getCloseButton() { return null; }
    default void pause() {}
    default void release() {}
    default void setShowAgain(boolean p0) {}
    default void setShowSound(boolean p0) {}
    default void setShowBack(boolean p0) {}
    default void setShowDislike(boolean p0) {}
    default void setDislikeLeft(boolean p0) {}
    default void setSoundMute(boolean p0) {}
    default void setShowSkip(boolean p0) {}
    default void setShowClose(boolean p0) {}
    default void setShowFeedback(boolean p0) {}
    default void setShowOwner(boolean p0) {}
    default void showFinish() {}
    default void applyConfig(java.lang.Object p0) {}
    default void setRewardReached(boolean p0) {}
}
