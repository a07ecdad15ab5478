// Stand-in for the bundled ad SDK's BannerImageExpressView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.bannerexpress;

public class BannerImageExpressView extends com.bytedance.sdk.openadsdk.api.nativead.ExpressView {
    public BannerImageExpressView() {}
    public BannerImageExpressView(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
