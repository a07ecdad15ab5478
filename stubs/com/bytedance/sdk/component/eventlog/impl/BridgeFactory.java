// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.impl;

public class BridgeFactory {
    public BridgeFactory() {}
    public <R> R getConfigContext() { return null; }
    public static com.bytedance.sdk.component.eventlog.impl.BridgeFactory getInstance(java.lang.String a0) { return null; }
}
