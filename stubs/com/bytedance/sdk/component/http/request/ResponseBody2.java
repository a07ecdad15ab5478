// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class ResponseBody2 {
    public ResponseBody2() {}
    public <R> R mediaType() { return null; }
    public <R> R string() { return null; }
}
