// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class HttpUrl {
    public HttpUrl() {}
    public static <R> R parse(java.lang.String a0) { return null; }
    public java.net.URL toUrl() { return null; }
}
