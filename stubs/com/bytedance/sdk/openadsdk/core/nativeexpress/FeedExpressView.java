// Stand-in for the bundled ad SDK's FeedExpressView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class FeedExpressView extends com.bytedance.sdk.openadsdk.api.nativead.ExpressView {
    public FeedExpressView() {}
    public FeedExpressView(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
