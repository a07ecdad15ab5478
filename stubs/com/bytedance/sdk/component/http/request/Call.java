// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class Call {
    public Call() {}
    public void enqueue(com.bytedance.sdk.component.http.request.CallFactory a0) { }
    public void enqueue(com.bytedance.sdk.component.http.request.Callback a0) { }
    public <R> R execute() { return null; }
}
