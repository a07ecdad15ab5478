// Stand-in for the bundled ad SDK's PageWebView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.webview;

public class PageWebView {
    public PageWebView() {}
    public static void load(java.lang.Object p0) {}
    public static void setDownloadListener(java.lang.Object p0, java.lang.Object p1) {}
}
