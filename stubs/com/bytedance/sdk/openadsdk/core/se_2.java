// Stand-in for the bundled ad SDK's se_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class se_2 {
    public se_2() {}
    public static <R> R q() { return null; }
}
