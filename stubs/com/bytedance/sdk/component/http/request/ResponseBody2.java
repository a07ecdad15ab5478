// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class ResponseBody2 extends com.bytedance.sdk.component.http.request.ResponseBody {
    public ResponseBody2() {}
    public <R> R byteStream() { return null; }
    public <R> R bytes() { return null; }
    public <R> R contentLength() { return null; }
    public <R> R mediaType() { return null; }
    public <R> R string() { return null; }
}
