// Stand-in for the bundled ad SDK's TopBarManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class TopBarManager {
    public TopBarManager() {}
    public <R> R configure(boolean p0, java.lang.Object p1, java.lang.Object p2, boolean p3, boolean p4) { return null; }
    public void setShowSound(boolean p0) {}
    public void setShowDislike(java.lang.Object p0) {}
}
