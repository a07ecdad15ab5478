// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api.net;

public class RequestCallback {
    public RequestCallback() {}
    public void onFailure(com.bytedance.sdk.component.eventlog.api.net.NetCall a0, java.io.IOException a1) { }
    public void onResponse(com.bytedance.sdk.component.eventlog.api.net.NetCall a0, com.bytedance.sdk.component.eventlog.api.net.HttpResponse2 a1) { }
}
