// Stand-in for the bundled ad SDK's DislikeBinder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dislike.binder;

public class DislikeBinder {
    public DislikeBinder() {}
    public static void bind(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
