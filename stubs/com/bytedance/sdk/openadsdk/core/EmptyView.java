// Stand-in for the bundled ad SDK's EmptyView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class EmptyView {
    public EmptyView() {}
    public static class Callback {    public void onAttached() {}
    public void onShow(android.view.View p0) {}
    public void onVisibilityChanged(boolean p0) {}
    public void onDetached() {}
}
    public void setMaterialMeta(java.lang.Object p0) {}
    public void setAdType(int p0) {}
    public EmptyView(java.lang.Object p0, java.lang.Object p1, int p2) {}
    public <R> R setCallback(java.lang.Object p0) { return null; }
    public void setNeedCheckingShow(boolean p0) {}
}
