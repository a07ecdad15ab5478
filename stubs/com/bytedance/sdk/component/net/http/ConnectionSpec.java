// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.http) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.http;

public class ConnectionSpec {
    public ConnectionSpec() {}
    public boolean isCompatible(javax.net.ssl.SSLSocket a0) { return false; }
}
