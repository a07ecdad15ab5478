// Stand-in for the bundled ad SDK's ExpressInteractionListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressInteractionListener {
    public ExpressInteractionListener() {}
    public void onRenderFail(android.view.View p0, java.lang.String p1, int p2) {}
    public void onRenderSuccess(android.view.View p0, float p1, float p2) {}
    public void onClicked(android.view.View p0, int p1) {}
}
