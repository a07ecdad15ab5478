// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class BridgeError extends java.lang.RuntimeException {
    public BridgeError() {}
    public BridgeError(int a0, java.lang.String a1) {}
    public BridgeError(int a0) {}
}
