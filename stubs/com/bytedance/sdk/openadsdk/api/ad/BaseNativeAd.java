// Stand-in for the bundled ad SDK's BaseNativeAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad;

public class BaseNativeAd {
    public BaseNativeAd() {}
    public void registerViews(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6) {}
    public BaseNativeAd(java.lang.Object p0) {}
}
