// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.dynamicview) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicRootView extends android.view.View {
    public DynamicRootView() { super((android.content.Context) null); }
    public DynamicRootView(android.content.Context a0, com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver a1, boolean a2, com.bytedance.sdk.component.adexpress.render.RenderRequest a3, com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicViewListener a4) { super(a0); }
    public int getChildCount() { return 0; }
    public com.bytedance.sdk.component.adexpress.dynamic.dynamicview.RenderRequest getRenderRequest() { return null; }
    public void notifyRenderFail(int a0, java.lang.Object a1) { }
    public void notifyRenderFail(int a0, java.lang.String a1) { }
    public void pause() { }
    public void render(com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2 a0, int a1) { }
    public void resume() { }
    public void setBgColor(java.lang.String a0) { }
    public void setBgMaterialCenterCalcColor(java.util.Map<java.lang.Integer,java.lang.String> a0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) { }
    public void setRenderListener(com.bytedance.sdk.component.adexpress.dynamic.render.DynamicRenderManager a0) { }
    public void setSoundMute(boolean a0) { }
}
