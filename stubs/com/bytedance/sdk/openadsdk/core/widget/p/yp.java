// Stand-in for the bundled ad SDK's yp (outside code, not in this source): applies web settings to an SSWebView.
package com.bytedance.sdk.openadsdk.core.widget.p;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;

public class yp {

    public static yp p(TTBaseVideoActivity p0) { return new yp(); }

    public yp p(boolean p0) { return this; }

    public yp yp(boolean p0) { return this; }

    /** Turns on the page's scripts and storage. */
    public void p(SSWebView webView) {
        if (webView == null || webView.getWebView() == null) return;
        webView.getWebView().getSettings().setJavaScriptEnabled(true);
        webView.getWebView().getSettings().setDomStorageEnabled(true);
    }
}
