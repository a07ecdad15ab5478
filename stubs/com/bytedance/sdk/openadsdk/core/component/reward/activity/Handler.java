// Stand-in for the bundled ad SDK's Handler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class Handler {
    public Handler() {}
    public static <R> R postDelayed(java.lang.Object p0, int p1) { return null; }
    public static <R> R post(java.lang.Object p0) { return null; }
}
