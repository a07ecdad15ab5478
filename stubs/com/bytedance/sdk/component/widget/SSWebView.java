// Stand-in for a bundled SDK class (com.bytedance.sdk.component.widget) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.widget;

import android.webkit.DownloadListener;

public class SSWebView {
    public SSWebView() {}
    public SSWebView(android.content.Context a0) {}
    public static class AnchorListener {
        public AnchorListener() {}
        public void onAnchorChanged(boolean a0) { }
    }
    public static class yp {
        public yp() {}
        public void p(int a0) { }
    }
    public Object getUserAgentString() { return null; }
    public void R_() { }
    public void S_() { }
    public void Q_() { }
    public Object getWebView() { return null; }
    public void p(String p0) { }
    public boolean getVisibility() { return false; }
    public void p() { }
    public void setBackgroundColor(int p0) { }
    public void setDisplayZoomControls(boolean p0) { }
    public void setDownloadListener(DownloadListener p0) { }
    public boolean getViewTreeObserver() { return false; }
    public int getMeasuredWidth() { return 0; }
    public int getMeasuredHeight() { return 0; }
    public void setMixedContentMode(int p0) { }
    public void setLayerType(int p0, Object p1) { }
}
