// Stand-in for the bundled ad SDK's BannerVideoExpressView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.bannerexpress;

public class BannerVideoExpressView extends com.bytedance.sdk.openadsdk.api.nativead.ExpressView {
    public BannerVideoExpressView() {}
    public BannerVideoExpressView(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
