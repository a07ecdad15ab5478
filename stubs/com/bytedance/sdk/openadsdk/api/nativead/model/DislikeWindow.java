// Stand-in for the bundled ad SDK's DislikeWindow (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead.model;

public class DislikeWindow {
    public DislikeWindow() {}
    public void setDislikeCallback(com.bytedance.sdk.openadsdk.dislikes.api.nativead.listener.DislikeCallback p0) {}
    public void setSource(java.lang.String p0) {}
    public boolean isShowing() { return false; }
    public void reset() {}
    public void show() {}
}
