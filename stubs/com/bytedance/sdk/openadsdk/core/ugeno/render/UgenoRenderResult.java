// Stand-in for the bundled ad SDK's UgenoRenderResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class UgenoRenderResult extends com.bytedance.sdk.component.adexpress.render.RenderResult {
    public UgenoRenderResult() {}
    public static void setMediaContainer(java.lang.Object p0) {}
}
