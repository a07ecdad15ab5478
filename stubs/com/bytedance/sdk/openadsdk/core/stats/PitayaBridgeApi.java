// Stand-in for the bundled ad SDK's PitayaBridgeApi (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public class PitayaBridgeApi {
    public void request(String p0, BaseEventListener p1) { }
}
