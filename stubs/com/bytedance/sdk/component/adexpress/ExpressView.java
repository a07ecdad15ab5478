// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.adexpress;

public interface ExpressView {
    default android.view.View getAdView() { return null; }
    default int getRenderType() { return 0; }
    default void loadPage(com.bytedance.sdk.component.adexpress.yp.RenderListener a0) { }
    default void onActivityDestroyed(android.app.Activity a0) { }
    default void onItemClick(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.DownloadPackageUtils a2) { }
    default void onItemEvent(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.DownloadPackageUtils a2, int a3) { }
    default void onSizeChanged(com.bytedance.sdk.component.adexpress.yp.LayoutInfo a0) { }
}
