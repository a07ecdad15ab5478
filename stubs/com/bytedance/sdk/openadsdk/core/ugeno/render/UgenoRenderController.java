// Stand-in for the bundled ad SDK's UgenoRenderController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class UgenoRenderController {
    public UgenoRenderController() {}
    public org.json.JSONObject getTemplateData() { return null; }
    public <R> R getRenderScene() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.render.RenderTracker getRenderTracker() { return null; }
    public float getExpectWidth() { return 0f; }
    public float getExpectHeight() { return 0f; }
    public org.json.JSONObject getConfigJson() { return null; }
}
