// Stand-in for the bundled ad SDK's ProcessUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro;

public class ProcessUtils {
    public static boolean isMainProcess() { return false; }
}
