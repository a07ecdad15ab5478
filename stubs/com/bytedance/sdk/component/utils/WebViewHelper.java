// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class WebViewHelper {
    public WebViewHelper() {}
    public static void load(com.bytedance.sdk.component.widget.SSWebView a0, java.lang.String a1) { }
}
