// Stand-in for the bundled ad SDK's ImageExpressView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ImageExpressView extends com.bytedance.sdk.openadsdk.api.nativead.ExpressView {
    public ImageExpressView() {}
    public ImageExpressView(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
