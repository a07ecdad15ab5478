// Stand-in for the bundled ad SDK's RenderListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener;

public class RenderListener {
    public RenderListener() {}
    public void onRenderResult(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, boolean p3) {}
}
