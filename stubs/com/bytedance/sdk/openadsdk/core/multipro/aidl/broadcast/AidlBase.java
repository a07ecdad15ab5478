// Stand-in for the bundled ad SDK's AidlBase (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

public class AidlBase {
    public AidlBase() {}
    public void register(java.lang.String p0, com.bytedance.sdk.openadsdk.core.AdCallback p1) {}
    public void broadcast(java.lang.String p0, java.lang.String p1, long p2, long p3, java.lang.String p4, java.lang.String p5) {}
    public void dispatch(java.lang.String p0, java.lang.String p1, android.os.Bundle p2) {}
    public void unregister(java.lang.String p0, com.bytedance.sdk.openadsdk.core.AdCallback p1) {}
}
