// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.http) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.http;

public class Route {
    public Route() {}
    public Route(com.bytedance.sdk.component.net.http.Address2 a0, java.net.Proxy a1, java.net.InetSocketAddress a2) {}
    public java.net.Proxy proxy() { return null; }
    public int type() { return 0; }
}
