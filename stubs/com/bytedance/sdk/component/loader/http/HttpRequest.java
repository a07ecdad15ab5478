// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.http) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.http;

public class HttpRequest {
    public HttpRequest() {}
}
