// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class HttpResponse2 {
    public HttpResponse2() {}
    public Headers headers() { return null; }
    public Object getBody() { return null; }
    public int getCode() { return 0; }
}
