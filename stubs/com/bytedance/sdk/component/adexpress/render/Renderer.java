// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.render) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.render;

public interface Renderer {
    default int getRenderType() { return 0; }
    default android.view.View getRenderView() { return null; }
    default void onInteraction(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.DownloadPackageUtils a2) { }
    default void onInteraction(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.DownloadPackageUtils a2, int a3) { }
    default void onRenderResult(com.bytedance.sdk.component.adexpress.render.RenderResult a0) { }
    default void render(com.bytedance.sdk.component.adexpress.render.RenderCallback a0) { }
}
