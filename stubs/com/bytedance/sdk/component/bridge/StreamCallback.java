// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class StreamCallback {
    public StreamCallback() {}
    public StreamCallback(java.lang.String a0, com.bytedance.sdk.component.bridge.Response a1, com.bytedance.sdk.component.bridge.StreamCallback.Listener a2) {}
    public void notify(com.bytedance.sdk.component.bridge.Request2 a0, java.lang.String a1) { }
    public static class Listener {
        public Listener() {}
    }
}
