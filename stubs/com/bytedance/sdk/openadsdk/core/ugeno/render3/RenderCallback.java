// Stand-in for the bundled ad SDK's RenderCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class RenderCallback {
    public RenderCallback() {}
    public void onRendered(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
    public void onError(int p0, java.lang.String p1) {}
    public void onRenderSuccess(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
    public void onRenderFail(int p0, java.lang.String p1) {}
    public void onSuccess(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
    public void onFail(int p0, java.lang.String p1) {}
}
