// Stand-in for the bundled ad SDK's TsView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class TsView extends android.widget.FrameLayout {
    /** Callbacks of the splash view; its host implements them. */
    public interface SplashListener {}

    public TsView(android.content.Context context) { super(context); }

    public TsView(android.content.Context context, java.lang.Object slotId, java.lang.Object ad) { super(context); }

    public void setVideoViewVisibility(int p0) {}
    public void setVoiceViewImageDrawable(java.lang.Object p0) {}
    public <R> R setVoiceViewListener(java.lang.Object p0) { return null; }
    public void setAttachedToWindowListener(java.lang.Object p0) {}
    public void setCountDownViewPosition(java.lang.Object p0) {}
    public void setAdlogoViewVisibility(int p0) {}
    public void setCountDownTime(int p0) {}
    public void setIsShowSuccess(boolean p0) {}
    public <R> R getDislikeView() { return null; }
    public <R> R setSkipListener(java.lang.Object p0) { return null; }
    public void bindLayout(java.lang.Object p0, java.lang.Object p1) {}
    public com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView getCountDownView() { return null; }
    public void setSlideUpTouchListener(java.lang.Object p0) {}
    public void setAdInfo(java.lang.Object p0) {}
    public void setSkipIconVisibility(int p0) {}
    public android.view.ViewGroup getEasyPlayableLayout() { return null; }
    public void onBackupRendered() {}
    public void setComplianceBarVisibility(int p0) {}
    public void setExpressView(java.lang.Object p0) {}
}
