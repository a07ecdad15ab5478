// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.utils;

public class WebViewHelper {
    public WebViewHelper() {}
    /** Loads a url into the WebView. */
    public static void load(android.webkit.WebView a0, java.lang.String a1) { if (a0 != null && a1 != null) a0.loadUrl(a1); }
}
