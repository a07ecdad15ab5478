// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class StreamCallback {
    public StreamCallback() {}
    public void notify(com.bytedance.sdk.component.bridge.Request2 a0, java.lang.String a1) { }
}
