// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class MethodMonitor {
    public MethodMonitor() {}
    public void onRegistered(java.lang.String a0) { }
}
