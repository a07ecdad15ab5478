// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class JsUtils {
    public JsUtils() {}
    public static void evaluateJavascript(android.webkit.WebView a0, java.lang.String a1) { }
}
