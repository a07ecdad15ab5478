// Stand-in for the bundled ad SDK's LoadingDialog (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.widget;

public class LoadingDialog extends android.app.Dialog {
    public LoadingDialog() {}
    public static class OnButtonClickListener {    public void onPositiveClick() {}
    public void onNegativeClick() {}
}
    public java.lang.Object setOnDismissListener(java.lang.Object p0) { return null; }
    public void dismiss() {}
    public void setContentGroup(java.lang.Object p0) {}
    public void show() {}
    public java.lang.Object getWindow() { return null; }
    public java.lang.Object setOnCloseClickListener(java.lang.Object p0) { return null; }
    public void setHighlightColor(int p0) {}
    public void setTitle(java.lang.Object p0) {}
    public boolean isShowing() { return false; }
    public void hideProgress() {}
    public LoadingDialog(java.lang.Object p0) {}
    public java.lang.Object setOnButtonClickListener(java.lang.Object p0) { return null; }
}
