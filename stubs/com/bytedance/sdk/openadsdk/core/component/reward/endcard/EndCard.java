// Stand-in for the bundled ad SDK's EndCard (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class EndCard {
    public EndCard() {}
    public <R> R onStart() { return null; }
    public boolean isVisible() { return false; }
    public boolean isLoaded() { return false; }
    public java.lang.String getName() { return null; }
    public boolean isEnabled() { return false; }
    public java.lang.String getSubtitle() { return null; }
    public <R> R onResume() { return null; }
    public int getType() { return 0; }
    public <R> R onPause() { return null; }
    public void show() {}
    public void setShowMode(int p0) {}
    public <R> R bind() { return null; }
    public boolean isInteractive() { return false; }
    public <R> R close() { return null; }
    public void dismiss() {}
    public void onDismissed() {}
    public void onRewardFinished() {}
    public <R> R refresh() { return null; }
    public <R> R onShown() { return null; }
    public void onVideoFinished(boolean p0) {}
    public void complete() {}
    public void stop() {}
    public void onProgress(long p0, long p1, int p2) {}
    public <R> R handleEvent(int p0, int p1) { return null; }
    public <R> R setVisible(boolean p0) { return null; }
    public <R> R updateParams(java.lang.Object p0) { return null; }
    public <R> R onResult(boolean p0, int p1, java.lang.Object p2) { return null; }
    public void setAdInfo(java.lang.Object p0) {}
    public void init(boolean p0, java.lang.Object p1, java.lang.Object p2) {}
    public void bindState(java.lang.Object p0, java.lang.Object p1) {}
    public void setJson(java.lang.Object p0) {}
}
