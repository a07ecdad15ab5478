// Stand-in for the bundled ad SDK's MultiProcessUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessUtils {
    public static boolean isEnabled() { return false; }
}
