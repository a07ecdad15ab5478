// Stand-in for the bundled ad SDK's VideoExpressView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class VideoExpressView extends com.bytedance.sdk.openadsdk.api.nativead.ExpressView {
    public VideoExpressView() {}
    public VideoExpressView(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
