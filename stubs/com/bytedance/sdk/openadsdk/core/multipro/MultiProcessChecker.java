// Stand-in for the bundled ad SDK's MultiProcessChecker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessChecker {
    public static boolean isEnabled() { return false; }
}
