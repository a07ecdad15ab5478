// Stand-in for a bundled SDK class (com.bytedance.sdk.component.webview) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.webview;

public class WebViewHost extends com.bytedance.sdk.component.web.WebViewHost {
    public WebViewHost() {}
    public void attach(com.bytedance.sdk.component.bridge.WebBridge a0, java.lang.String a1) { }
    public void evaluate(java.lang.String a0) { }
    public void evaluate(java.lang.String a0, android.webkit.ValueCallback a1) { }
    public <R> R getUrl() { return null; }
    public <R> R getView() { return null; }
    public <R> R getWebView() { return null; }
    public void onPageReady(java.lang.String a0) { }
    public void removeJavascriptInterface(java.lang.String a0) { }
    public void setAllowFileAccess(boolean a0) { }
    public void setAllowFileAccessFromFileURLs(boolean a0) { }
    public void setAllowUniversalAccessFromFileURLs(boolean a0) { }
    public void setBlockNetworkImage(boolean a0) { }
    public void setDisplayZoomControls(boolean a0) { }
    public void setDomStorageEnabled(boolean a0) { }
    public int setJavaScriptEnabled(boolean a0) { return 0; }
    public void setLayerType(int a0, java.lang.Object a1) { }
    public void setLoadWithOverviewMode(boolean a0) { }
    public void setMediaPlaybackRequiresUserGesture(boolean a0) { }
    public void setMixedContentMode(int a0) { }
    public void setSavePassword(boolean a0) { }
    public void setSupportZoom(boolean a0) { }
    public void setUseWideViewPort(boolean a0) { }
}
