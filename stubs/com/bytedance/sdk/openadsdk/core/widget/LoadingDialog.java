// Stand-in for the bundled ad SDK's LoadingDialog (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.widget;

public class LoadingDialog extends android.app.Dialog {
    public LoadingDialog() { super((android.content.Context) null); }
    public static class OnButtonClickListener {    public void onPositiveClick() {}
    public void onNegativeClick() {}
}
    public void dismiss() {}
    public void setContentGroup(java.lang.Object p0) {}
    public void show() {}
    public <R> R setOnCloseClickListener(java.lang.Object p0) { return null; }
    public LoadingDialog setHighlightColor(int p0) { return this; }
    public LoadingDialog setMessage(java.lang.String p0) { return this; }
    public LoadingDialog setPositiveText(java.lang.String p0) { return this; }
    public LoadingDialog setNegativeText(java.lang.String p0) { return this; }
    public void setCustomLayout(android.view.View p0) { if (p0 != null) setContentView(p0); }
    public void setProgressView(android.view.View p0) {}
    public boolean isShowing() { return false; }
    public void hideProgress() {}
    public LoadingDialog(java.lang.Object p0) { super(p0 instanceof android.content.Context ? (android.content.Context) p0 : null); }
    public <R> R setOnButtonClickListener(java.lang.Object p0) { return null; }
    public LoadingDialog setIcon(java.lang.Object p0) { return this; }
    public void setCustomLayout(java.lang.Object p0) {}
}
