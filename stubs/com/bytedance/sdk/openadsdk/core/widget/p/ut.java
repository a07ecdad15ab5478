// Stand-in for the bundled ad SDK's ut (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.widget.p;
import com.bytedance.sdk.openadsdk.core.bk;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import android.webkit.WebResourceResponse;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class ut {
    public void onPageStarted(WebView p0, String p1, Bitmap p2) { }
    public void onPageFinished(WebView p0, String p1) { }
    public void onReceivedError(WebView p0, int p1, String p2, String p3) { }
    public Object onReceivedError(WebView p0, WebResourceRequest p1, WebResourceError p2) { return null; }
    public WebResourceResponse shouldInterceptRequest(WebView p0, String p1) { return null; }
    public WebResourceResponse shouldInterceptRequest(WebView p0, WebResourceRequest p1) { return null; }
    public Object onReceivedHttpError(WebView p0, WebResourceRequest p1, WebResourceResponse p2) { return null; }
    public ut(TTBaseVideoActivity p0, bk p1, Object p2, com.bytedance.sdk.openadsdk.core.nb.ut p3) { }
    public void yp(boolean p0) { }
    public void e() { }
}
