// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.core;

public class BridgeFactory {
    public BridgeFactory() {}
    public static com.bytedance.sdk.component.eventlog.core.BridgeFactory get(java.lang.String a0) { return null; }
    public <R> R getConfig() { return null; }
}
