// Stand-in for the bundled ad SDK's Mr (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.t;

public class Mr {
    public Mr() {}
    public void set(int p0) {}
}
