// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge.handler) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge.handler;

public class BridgeRegistry {
    public BridgeRegistry() {}
    public static <R> R getInstance() { return null; }
    public void register(java.lang.String a0, java.lang.Object a1) { }
    public void register(java.lang.String a0, java.lang.Object a1) { }
    public void register(java.lang.String a0, java.lang.Object a1) { }
    public void register(java.lang.String a0, java.lang.Object a1) { }
    public void register(java.lang.String a0, java.lang.Object a1) { }
}
