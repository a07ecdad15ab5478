// Stand-in for the bundled ad SDK's WebUrlInterceptor (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class WebUrlInterceptor {
    public WebUrlInterceptor() {}
    public static boolean shouldIntercept(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, boolean p4, boolean p5) { return false; }
}
