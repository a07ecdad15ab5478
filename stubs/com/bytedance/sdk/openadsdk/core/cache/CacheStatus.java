// Stand-in for the bundled ad SDK's CacheStatus (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.cache;

public class CacheStatus {
    public static boolean isReady() { return false; }
}
