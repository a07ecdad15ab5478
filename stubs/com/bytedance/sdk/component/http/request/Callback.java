// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class Callback {
    public Callback() {}
    public void onFailure(com.bytedance.sdk.component.http.request.Call a0, java.io.IOException a1) { }
    public void onResponse(com.bytedance.sdk.component.http.request.Call a0, com.bytedance.sdk.component.http.request.HttpResponse2 a1) { }
}
