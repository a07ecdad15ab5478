// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.api.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.api.net;

public class HttpResponse {
    public HttpResponse() {}
    public boolean getCode() { return false; }
    public <R> R getMessage() { return null; }
    public boolean isSuccess() { return false; }
}
