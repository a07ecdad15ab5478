// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.render) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.render;

public class RenderRequest {
    public RenderRequest() {}
    public <R> R getLottieParam() { return null; }
    public com.bytedance.sdk.component.adexpress.render.RenderRequest getMonitor() { return null; }
    public int getRenderDelay() { return 0; }
    public <R> R getRenderTimeout() { return null; }
    public <R> R getTemplateJson() { return null; }
    public void onParseEnd(int a0) { }
    public void onParseStart(int a0) { }
    public void onRenderStart(int a0) { }
}
