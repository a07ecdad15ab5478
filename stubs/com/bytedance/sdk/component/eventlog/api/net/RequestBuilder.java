// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api.net;

public class RequestBuilder {
    public RequestBuilder() {}
    public void addHeader(java.lang.String a0, java.lang.String a1) { }
    public int enqueue(com.bytedance.sdk.component.eventlog.api.net.RequestCallback a0) { return 0; }
    public <R> R execute() { return null; }
    public void setBody(java.lang.String a0, byte[] a1) { }
    public void setJsonBody(java.lang.String a0) { }
    public void setUrl(java.lang.Object a0) { }
}
