// Stand-in for the bundled ad SDK's ut (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nb;

public class ut {
    public ut() { }
    public ut(com.bytedance.sdk.openadsdk.core.settings.gg meta, com.bytedance.sdk.component.widget.SSWebView webView) { }
    public ut yp(boolean p0) { return this; }
    public void p(String p0) { }
    public void e() { }
    public void ut() { }
    public void b() { }
    public void p(long p0) { }
    public void p(boolean p0) { }
    public void p(Object p0) { }
}
