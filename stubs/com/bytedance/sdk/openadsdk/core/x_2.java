// Stand-in for the bundled ad SDK's x_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class x_2 {
    public static String e() { return null; }
}
