// Stand-in for the bundled ad SDK's FlowController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.clickguard;

public class FlowController {
    public FlowController() {}
    public void recordTiming(java.lang.Object p0, java.lang.Object p1) {}
    public boolean dispatchToPage(java.lang.Object p0, boolean p1, java.lang.Object p2, boolean p3, boolean p4, boolean p5) { return false; }
}
