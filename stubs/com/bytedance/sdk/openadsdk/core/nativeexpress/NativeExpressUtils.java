// Stand-in for the bundled ad SDK's NativeExpressUtils (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressUtils {
    public static int getAdType(String p0) { return 0; }
}
