// Stand-in for the bundled ad SDK's TemplateCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public interface TemplateCallback {
    default void onAttached(java.lang.Object p0) {}
    default void onDetached(java.lang.Object p0) {}
    default void onScrollStateChanged(java.lang.Object p0, int p1) {}
    default void onScroll(int p0, int p1) {}
    default void onRefresh(java.lang.Object p0) {}
    default void onItemClick(java.lang.Object p0, int p1, java.lang.Object p2, java.lang.Object p3) {}
}
