// Stand-in for the bundled ad SDK's UgenoRenderResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class UgenoRenderResult {
    public UgenoRenderResult() {}
    public static void setMediaContainer(java.lang.Object p0) {}
}
