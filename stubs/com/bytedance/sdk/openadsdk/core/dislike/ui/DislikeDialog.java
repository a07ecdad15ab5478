// Stand-in for the bundled ad SDK's DislikeDialog (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dislike.ui;

public class DislikeDialog extends com.bytedance.sdk.openadsdk.api.nativead.model.DislikeWindow {
    public DislikeDialog() {}
    public DislikeDialog(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, boolean p3) {}
    public void setContainer(java.lang.Object p0) {}
}
