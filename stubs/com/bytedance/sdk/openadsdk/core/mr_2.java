// Stand-in for the bundled ad SDK's mr_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class mr_2 {
    public mr_2() {}
    public static <R> R p(int p0) { return null; }
}
