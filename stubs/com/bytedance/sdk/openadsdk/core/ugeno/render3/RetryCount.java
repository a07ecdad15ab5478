// Stand-in for the bundled ad SDK's RetryCount (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class RetryCount {
    public RetryCount() {}
    public int get() { return 0; }
    public void decrementAndGet() {}
}
