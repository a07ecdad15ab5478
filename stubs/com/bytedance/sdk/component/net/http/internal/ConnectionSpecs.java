// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.http.internal) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.http.internal;

public class ConnectionSpecs {
    public ConnectionSpecs() {}
}
