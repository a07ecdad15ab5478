// Stand-in for the bundled ad SDK's Bridge (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class Bridge {
    public Bridge() {}
    public void sendEvent(java.lang.Object p0, int p1, int p2, boolean p3) {}
    public boolean isWebReady() { return false; }
    public boolean isWebVisible() { return false; }
    public void sendEvent(java.lang.Object p0, java.lang.Object p1) {}
}
