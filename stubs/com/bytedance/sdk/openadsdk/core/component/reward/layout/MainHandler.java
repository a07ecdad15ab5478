// Stand-in for the bundled ad SDK's MainHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class MainHandler {
    public MainHandler() {}
    public static <R> R postDelayed(java.lang.Object p0, long p1) { return null; }
}
