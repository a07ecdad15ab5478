// Stand-in for the bundled ad SDK's u_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class u_2 {
    public static Object p() { return null; }
}
