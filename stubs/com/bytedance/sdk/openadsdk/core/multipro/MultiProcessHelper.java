// Stand-in for the bundled ad SDK's MultiProcessHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.multipro;

public class MultiProcessHelper {
    public static boolean isSupportMultiProcess() { return false; }
}
