// Stand-in for the bundled ad SDK's PlayableEndCard (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class PlayableEndCard extends com.bytedance.sdk.openadsdk.core.component.reward.endcard.EndCard {
    public PlayableEndCard() {}
    public void resetPlayable() {}
    public void stop() {}
    public boolean isPlayableReady() { return false; }
    public com.bytedance.sdk.openadsdk.core.AdSession getSession() { return null; }
    public boolean isInteractive() { return false; }
    public <R> R release() { return null; }
    public boolean isShowing() { return false; }
    public void preload() {}
    public boolean hasStarted() { return false; }
    public void setShowMode(int p0) {}
    public <R> R startPlayable() { return null; }
    public long getPlayDuration() { return 0L; }
    public <R> R pause() { return null; }
    public void finish() {}
    public void setFinished(boolean p0) {}
    public void setMuted(boolean p0) {}
    public <R> R setInteracting(boolean p0) { return null; }
    public <R> R onSizeChanged(int p0, int p1) { return null; }
    public void setConfigState(java.lang.Object p0) {}
    public void init(boolean p0, java.lang.Object p1, java.lang.Object p2) {}
    public void bindState(java.lang.Object p0, java.lang.Object p1) {}
    public <R> R setCloseListener(java.lang.Object p0) { return null; }
    public <R> R setActionListener(java.lang.Object p0) { return null; }
    public PlayableEndCard(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, int p3, int p4, boolean p5, java.lang.Object p6) {}
}
