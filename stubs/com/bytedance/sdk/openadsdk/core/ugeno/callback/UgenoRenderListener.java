// Stand-in for the bundled ad SDK's UgenoRenderListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

public class UgenoRenderListener {
    public UgenoRenderListener() {}
    public void onRenderFail(int p0) {}
    public void onRenderSuccess(java.lang.Object p0) {}
}
