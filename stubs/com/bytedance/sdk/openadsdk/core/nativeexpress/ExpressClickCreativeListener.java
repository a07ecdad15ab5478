// Stand-in for the bundled ad SDK's ExpressClickCreativeListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressClickCreativeListener {
    public ExpressClickCreativeListener() {}
    public <R> R getHandler(java.lang.Object p0) { return null; }
    public void setExpressView(java.lang.Object p0) {}
    public ExpressClickCreativeListener(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, int p3) {}
}
