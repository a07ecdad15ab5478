// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api.net;

public class HttpResponse2 {
    public HttpResponse2() {}
    public java.lang.String getBody() { return null; }
    public <R> R getCode() { return null; }
    public com.bytedance.sdk.component.eventlog.api.net.Headers getHeaders() { return null; }
    public <R> R getMessage() { return null; }
    public boolean isSuccessful() { return false; }
}
