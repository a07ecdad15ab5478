// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class Body extends com.bytedance.sdk.component.http.request.ResponseBody {
    public Body() {}
    public <R> R bytes() { return null; }
    public <R> R string() { return null; }
}
