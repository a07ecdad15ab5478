// Stand-in for the bundled ad SDK's NativeExpressVideoView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressVideoView extends com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView {
    public NativeExpressVideoView() {}
    public NativeExpressVideoView(boolean p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4) { super(p0, p1, p2, p3, p4, false); }
}
