// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net;

public class NetCallback {
    public NetCallback() {}
    public void onFailure(int a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void onResponse(com.bytedance.sdk.component.net.NetResponse a0) { }
}
