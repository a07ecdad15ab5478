// Stand-in for the bundled ad SDK's PitayaBridgeApi (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public class PitayaBridgeApi {
    public void request(String p0, BaseEventListener p1) { }
    public boolean isAvailable() { return false; }
    public <R> R call(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return null; }
}
