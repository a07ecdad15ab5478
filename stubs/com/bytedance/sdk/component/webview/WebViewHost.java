// Stand-in for a bundled SDK class (com.bytedance.sdk.component.webview) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.webview;

public class WebViewHost {
    public WebViewHost() {}
    public void setJavaScriptEnabled(boolean p0) { }
    public void setMediaPlaybackRequiresUserGesture(boolean p0) { }
    public void setSupportZoom(boolean p0) { }
    public void setLoadWithOverviewMode(boolean p0) { }
    public void setUseWideViewPort(boolean p0) { }
    public void setDomStorageEnabled(boolean p0) { }
    public void setAllowFileAccess(boolean p0) { }
    public void setBlockNetworkImage(boolean p0) { }
    public void setDisplayZoomControls(boolean p0) { }
    public void setAllowFileAccessFromFileURLs(boolean p0) { }
    public void setAllowUniversalAccessFromFileURLs(boolean p0) { }
    public void setSavePassword(boolean p0) { }
    public void setLayerType(int p0, Object p1) { }
    public void setMixedContentMode(int p0) { }
    public void removeJavascriptInterface(String p0) { }
}
