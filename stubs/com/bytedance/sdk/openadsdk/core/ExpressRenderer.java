// Stand-in for the bundled ad SDK's ExpressRenderer (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class ExpressRenderer extends com.bytedance.sdk.openadsdk.core.NativeAdRenderer {
    public ExpressRenderer() {}
    public static void bindAd(java.lang.Object p0) {}
    public static com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler getClickHandler() { return null; }
    public void setSlotType(int p0) {}
    public void handleClick(java.lang.Object p0, java.lang.Object p1) {}
    public void setActivity(java.lang.Object p0) {}
    public void setBidPrice(java.lang.Object p0) {}
    public void bindViews(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6, java.lang.Object p7) {}
    public void setEventListener(java.lang.Object p0) {}
    public void release() {}
    public static void onCreativeClick(java.lang.Object p0, int p1) {}
    public void setEventSender(java.lang.Object p0) {}
    public ExpressRenderer(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {}
}
