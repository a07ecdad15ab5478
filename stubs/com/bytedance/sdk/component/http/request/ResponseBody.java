// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class ResponseBody {
    public ResponseBody() {}
    public <R> R byteStream() { return null; }
    public int contentLength() { return 0; }
}
