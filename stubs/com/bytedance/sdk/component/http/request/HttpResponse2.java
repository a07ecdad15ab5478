// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class HttpResponse2 {
    public HttpResponse2() {}
    public com.bytedance.sdk.component.http.request.ResponseBody2 body() { return null; }
    public <R> R bytes() { return null; }
    public int code() { return 0; }
    public com.bytedance.sdk.component.http.request.HttpResponse2 getBody() { return null; }
    public <R> R getCode() { return null; }
    public <R> R header(java.lang.String a0, java.lang.Object a1) { return null; }
    public <R> R headers() { return null; }
    public boolean isSuccessful() { return false; }
    public <R> R message() { return null; }
    public <R> R rawBytes() { return null; }
    public <R> R receivedAt() { return null; }
    public <R> R receivedAtMillis() { return null; }
    public <R> R receivedResponseAtMillis() { return null; }
    public <R> R sentAt() { return null; }
    public <R> R sentAtMillis() { return null; }
    public <R> R sentRequestAtMillis() { return null; }
    public boolean url() { return false; }
}
