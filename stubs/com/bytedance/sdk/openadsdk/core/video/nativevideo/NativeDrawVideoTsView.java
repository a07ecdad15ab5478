// Stand-in for the bundled ad SDK's NativeDrawVideoTsView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeDrawVideoTsView {
    public NativeDrawVideoTsView() {}
}
