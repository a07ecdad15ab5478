// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net;

public class RequestInfo {
    public RequestInfo() {}
    public int getTarget() { return 0; }
    public int getUrl() { return 0; }
    public int getMethod() { return 0; }
    public int getHeaders() { return 0; }
}
