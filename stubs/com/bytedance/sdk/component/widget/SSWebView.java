// Stand-in for a bundled SDK class (com.bytedance.sdk.component.widget) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.widget;

public class SSWebView extends android.view.View {
    public SSWebView() { super((android.content.Context) null); }
    public SSWebView(java.lang.Object a0) { super((android.content.Context) null); }
    public SSWebView(android.content.Context a0) { super(a0); }
    public <R> R Q_() { return null; }
    public void R_() { }
    public void S_() { }
    public void addJavascriptInterface(com.bytedance.sdk.component.adexpress.pool.JsBridge a0, java.lang.String a1) { }
    public <R> R applyConfig(int a0, java.lang.Object a1) { return null; }
    public <R> R destroyWebView() { return null; }
    public int display(int a0, java.lang.Object a1) { return 0; }
    public <R> R getLayoutParams() { return null; }
    public <R> R getMeasuredHeight() { return null; }
    public <R> R getMeasuredWidth() { return null; }
    public <R> R getParent() { return null; }
    public <R> R getUserAgentString() { return null; }
    public <R> R getViewTreeObserver() { return null; }
    public int getVisibility() { return 0; }
    public com.bytedance.sdk.component.widget.SSWebView getWebView() { return null; }
    public void loadUrl(java.lang.String a0) { }
    public void p() { }
    public void p(java.lang.String a0) { }
    public <R> R refreshState() { return null; }
    public void reloadPage() { }
    public <R> R removeAllViews() { return null; }
    public void removeJavascriptInterface(java.lang.String a0) { }
    public void resetLoadState() { }
    public void resetState() { }
    public <R> R resumeTimers() { return null; }
    public void setAppCacheEnabled(boolean a0) { }
    public <R> R setBackgroundColor(int a0) { return null; }
    public void setBuiltInZoomControls(boolean a0) { }
    public void setDefaultFontSize(int a0) { }
    public void setDefaultTextEncodingName(java.lang.String a0) { }
    public void setDisplayZoomControls(boolean a0) { }
    public void setDomStorageEnabled(boolean a0) { }
    public void setDownloadListener(android.webkit.DownloadListener a0) { }
    public void setDownloadListener(java.lang.Object a0) { }
    public void setIsPreventTouchEvent(boolean a0) { }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean a0) { }
    public void setJavaScriptEnabled(boolean a0) { }
    public <R> R setLayerType(int a0, java.lang.Object a1) { return null; }
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm a0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) { }
    public void setLoadWithOverviewMode(boolean a0) { }
    public int setMixedContentMode(int a0) { return 0; }
    public void setSupportZoom(boolean a0) { }
    public void setUseWideViewPort(boolean a0) { }
    public void setUserAgentString(java.lang.String a0) { }
    public void setVisibility(int a0) { }
    public void setWebChromeClient(java.lang.Object a0) { }
    public void setWebViewClient(java.lang.Object a0) { }
    public static class AnchorListener {
        public AnchorListener() {}
        public void onAnchorChanged(boolean a0) { }
    }
    public static class yp {
        public yp() {}
        public void p(int a0) { }
    }
}
