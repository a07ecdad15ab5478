// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class ResponseListener {
    public ResponseListener() {}
    public void onInvokeFailed(java.lang.Object a0, java.lang.String a1, int a2) { }
    public void onResponse(java.lang.Object a0, java.lang.Object a1, int a2) { }
    public void onResponse(java.lang.String a0, java.lang.String a1) { }
    public void onResponse(java.lang.String a0, java.lang.String a1, int a2) { }
}
