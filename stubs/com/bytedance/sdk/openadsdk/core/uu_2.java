// Stand-in for the bundled ad SDK's uu_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class uu_2 {
    public uu_2() {}
    public static class p extends AdCallback {}
}
