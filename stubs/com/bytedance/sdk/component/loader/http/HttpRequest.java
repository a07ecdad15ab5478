// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.http) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.http;

public class HttpRequest {
    public HttpRequest() {}
    public HttpRequest(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) {}
}
