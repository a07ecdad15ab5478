// Stand-in for the bundled ad SDK's TsView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public interface TsView {
    public static class SplashListener {}
    default void setVideoViewVisibility(int p0) {}
    default void setVoiceViewImageDrawable(java.lang.Object p0) {}
    default <R> R setVoiceViewListener(java.lang.Object p0) { return null; }
    default android.view.ViewParent getParent() { return null; }
    default void removeAllViews() {}
    default void setAttachedToWindowListener(java.lang.Object p0) {}
    default void setCountDownViewPosition(java.lang.Object p0) {}
    default void setAdlogoViewVisibility(int p0) {}
    default void setCountDownTime(int p0) {}
    default void addView(java.lang.Object p0) {}
    default void setIsShowSuccess(boolean p0) {}
    default <R> R getDislikeView() { return null; }
    default <R> R setSkipListener(java.lang.Object p0) { return null; }
    default void bindLayout(java.lang.Object p0, java.lang.Object p1) {}
    default com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView getCountDownView() { return null; }
    default void setSlideUpTouchListener(java.lang.Object p0) {}
    default int getChildCount() { return 0; }
    default android.view.View getChildAt(int p0) { return null; }
    default void removeView(java.lang.Object p0) {}
    default void setAdInfo(java.lang.Object p0) {}
    default void setSkipIconVisibility(int p0) {}
    default boolean getEasyPlayableLayout() { return false; }
    default void onBackupRendered() {}
    default void setComplianceBarVisibility(int p0) {}
    default void setExpressView(java.lang.Object p0) {}
}
