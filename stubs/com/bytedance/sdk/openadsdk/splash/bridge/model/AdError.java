// Stand-in for the bundled ad SDK's AdError (outside code, not in this source).
package com.bytedance.sdk.openadsdk.splash.bridge.model;

public class AdError {
    public AdError() {}
    public AdError(java.lang.Object p0) {}
}
