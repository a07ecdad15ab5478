// Stand-in for the bundled ad SDK's RenderCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

public class RenderCallback {
    public RenderCallback() {}
    public void onRenderFail(int p0) {}
    public void onRenderSuccess(java.lang.Object p0) {}
}
