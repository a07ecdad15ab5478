// Stand-in for the bundled ad SDK's WebEndCard (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard;

public class WebEndCard extends com.bytedance.sdk.openadsdk.core.component.reward.endcard.EndCard {
    public WebEndCard() {}
    public boolean isReady() { return false; }
    public <R> R release() { return null; }
    public <R> R pause() { return null; }
    public void init(boolean p0, java.lang.Object p1, java.lang.Object p2) {}
    public void bindState(java.lang.Object p0, java.lang.Object p1) {}
    public void preload() {}
    public void setListener(java.lang.Object p0) {}
    public WebEndCard(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, int p3, int p4, boolean p5, java.lang.Object p6) {}
}
