// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.http) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.http;

public class EventListener2 {
    public EventListener2() {}
    public void dnsEnd(com.bytedance.sdk.component.net.http.Call a0, java.lang.String a1, java.util.List<java.net.InetAddress> a2) { }
    public void dnsStart(com.bytedance.sdk.component.net.http.Call a0, java.lang.String a1) { }
}
