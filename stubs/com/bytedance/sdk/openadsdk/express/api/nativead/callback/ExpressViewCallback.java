// Stand-in for the bundled ad SDK's ExpressViewCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.express.api.nativead.callback;

public class ExpressViewCallback {
    public ExpressViewCallback() {}
    public void onRenderFail(android.view.View p0, java.lang.String p1, int p2) {}
    public void onClicked(android.view.View p0, int p1) {}
    public void onRenderSuccess(android.view.View p0, float p1, float p2) {}
    public void onShown(android.view.View p0, int p1) {}
    public ExpressViewCallback(java.lang.Object p0) {}
}
