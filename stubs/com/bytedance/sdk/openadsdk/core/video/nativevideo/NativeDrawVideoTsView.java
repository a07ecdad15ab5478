// Stand-in for the bundled ad SDK's NativeDrawVideoTsView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView extends com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView {
    public NativeDrawVideoTsView() {}
    public NativeDrawVideoTsView(java.lang.Object p0, java.lang.Object p1) {}
}
