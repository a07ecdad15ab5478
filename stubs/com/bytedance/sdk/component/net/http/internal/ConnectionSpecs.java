// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.http.internal) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.http.internal;

public class ConnectionSpecs {
    public static com.bytedance.sdk.component.net.http.internal.ConnectionSpecs instance;
    public ConnectionSpecs() {}
    public <R> R apply(com.bytedance.sdk.component.net.http.ConnectionSpec a0, javax.net.ssl.SSLSocket a1, boolean a2) { return null; }
}
