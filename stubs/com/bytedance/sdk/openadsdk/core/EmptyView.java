// Stand-in for the bundled ad SDK's EmptyView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class EmptyView extends android.view.View {
    public EmptyView() { super((android.content.Context) null); }
    public static class Callback {    public void onAttached() {}
    public void onShow(android.view.View p0) {}
    public void onVisibilityChanged(boolean p0) {}
    public void onDetached() {}
}
    public void setMaterialMeta(java.lang.Object p0) {}
    public void setAdType(int p0) {}
    public EmptyView(java.lang.Object p0, java.lang.Object p1, int p2) { super(p0 instanceof android.content.Context ? (android.content.Context) p0 : null); }
    public <R> R setCallback(java.lang.Object p0) { return null; }
    public void setNeedCheckingShow(boolean p0) {}
}
