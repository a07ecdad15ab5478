// Stand-in for the bundled ad SDK's SdkManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class SdkManager {
    public SdkManager() {}
    public static <R> R get(java.lang.Object p0) { return null; }
}
