// Stand-in for the ad SDK component library's WebView wrapper (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.widget;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/** A FrameLayout holding one WebView; settings and page calls go to that WebView. */
public class SSWebView extends FrameLayout implements com.bytedance.sdk.component.nb.p {
    private WebView webView;

    public SSWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() { return webView; }

    private WebSettings settings() { return webView.getSettings(); }

    public void loadUrl(String url) { webView.loadUrl(url); }

    public void reloadPage() { webView.reload(); }

    public void destroyWebView() {
        removeView(webView);
        webView.destroy();
    }

    public void addJavascriptInterface(Object bridge, String name) { webView.addJavascriptInterface(bridge, name); }

    public void removeJavascriptInterface(String name) { webView.removeJavascriptInterface(name); }

    public String getUserAgentString() { return settings().getUserAgentString(); }

    public void setUserAgentString(String ua) { settings().setUserAgentString(ua); }

    public void setJavaScriptEnabled(boolean v) { settings().setJavaScriptEnabled(v); }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean v) { settings().setJavaScriptCanOpenWindowsAutomatically(v); }

    public void setDomStorageEnabled(boolean v) { settings().setDomStorageEnabled(v); }

    public void setAppCacheEnabled(boolean v) { }

    public void setBuiltInZoomControls(boolean v) { settings().setBuiltInZoomControls(v); }

    public void setDisplayZoomControls(boolean v) { settings().setDisplayZoomControls(v); }

    public void setSupportZoom(boolean v) { settings().setSupportZoom(v); }

    public void setUseWideViewPort(boolean v) { settings().setUseWideViewPort(v); }

    public void setLoadWithOverviewMode(boolean v) { settings().setLoadWithOverviewMode(v); }

    public void setDefaultFontSize(int size) { settings().setDefaultFontSize(size); }

    public void setDefaultTextEncodingName(String name) { settings().setDefaultTextEncodingName(name); }

    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm a) { settings().setLayoutAlgorithm(a); }

    public void setMixedContentMode(int mode) { settings().setMixedContentMode(mode); }

    public void setDownloadListener(DownloadListener l) { webView.setDownloadListener(l); }

    public void setWebChromeClient(WebChromeClient c) { webView.setWebChromeClient(c); }

    public void setWebViewClient(WebViewClient c) { webView.setWebViewClient(c); }

    public void setIsPreventTouchEvent(boolean v) { }

    public void resetState() { }

    public void resetLoadState() { }

    public void refreshState() { }

    public void applyConfig(int a, Object b) { }

    public int display(int a, Object b) { return 0; }

    public Object Q_() { return null; }

    public void R_() { }

    public void S_() { }

    public void p() { }

    public void p(String s) { }

    public interface AnchorListener {
        void onAnchorChanged(boolean changed);
    }

    public static class yp {
        public void p(int a) { }
    }
}
