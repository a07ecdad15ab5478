// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net;

public class RequestInfo {
    public RequestInfo() {}
    public <R> R getHeaders() { return null; }
    public <R> R getMethod() { return null; }
    public <R> R getTarget() { return null; }
    public <R> R getUrl() { return null; }
}
