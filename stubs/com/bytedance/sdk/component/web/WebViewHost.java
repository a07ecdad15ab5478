// Stand-in for a bundled SDK class (com.bytedance.sdk.component.web) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.web;

public class WebViewHost {
    public WebViewHost() {}
    public <R> R getUserAgentString() { return null; }
    public void setUserAgentString(java.lang.String a0) { }
}
