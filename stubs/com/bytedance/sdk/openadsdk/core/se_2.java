// Stand-in for the bundled ad SDK's se_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class se_2 {
    public se_2() {}
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());
    public static android.os.Handler q() { return MAIN; }
}
