// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.http) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.http;

public class Address2 {
    public Address2() {}
    public com.bytedance.sdk.component.net.http.Address2 dns() { return null; }
    public <R> R lookup(java.lang.String a0) { return null; }
    public <R> R proxy() { return null; }
    public java.net.ProxySelector proxySelector() { return null; }
    public com.bytedance.sdk.component.net.http.Request2 url() { return null; }
}
