// Stand-in for the bundled ad SDK's is_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class is_2 {
    public is_2() {}
    public static class p {}
}
