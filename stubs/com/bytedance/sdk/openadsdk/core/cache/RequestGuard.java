// Stand-in for the bundled ad SDK's RequestGuard (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.cache;

public class RequestGuard {
    public static boolean isBlocked() { return false; }
}
