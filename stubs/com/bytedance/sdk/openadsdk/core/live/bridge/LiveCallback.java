// Stand-in for the bundled ad SDK's LiveCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class LiveCallback {
    public LiveCallback() {}
    public void onResult(java.lang.Object p0) {}
}
