// Stand-in for the bundled ad SDK's LayoutView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class LayoutView extends android.app.Activity {
    public LayoutView() {}
    public void showPlayableView(boolean p0, boolean p1) {}
    public void onCountdownComplete() {}
    public void updateProgress(int p0) {}
    public void pausePlayback() {}
    public void pauseTimer() {}
    public void closeAd() {}
    public void setBottomVisibility(int p0) {}
    public boolean isPlaying() { return false; }
    public void refreshLayout() {}
    public int getInteractionType() { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> getEventExtras() { return null; }
    public void setRewardState(int p0) {}
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.MainHandler getMainHandler() { return null; }
    public void pauseVideo() {}
    public void setClickEvent(java.lang.Object p0) {}
    public void setRewardProgress(int p0) {}
    public void setPlayProgress(int p0, boolean p1) {}
    public void release() {}
    public void setDisplayed(boolean p0) {}
    public void setContainerVisibility(int p0) {}
    public void setCenterVisibility(int p0) {}
    public void setTopVisibility(int p0) {}
    public void finishPlayback() {}
}
