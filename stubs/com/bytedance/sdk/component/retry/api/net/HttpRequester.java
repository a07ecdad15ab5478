// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.api.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.api.net;

public class HttpRequester {
    public HttpRequester() {}
    public void addHeader(java.lang.String a0, java.lang.String a1) { }
    public <R> R execute() { return null; }
    public void setUrl(java.lang.String a0) { }
}
