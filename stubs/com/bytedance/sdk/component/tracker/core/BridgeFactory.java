// Stand-in for a bundled SDK class (com.bytedance.sdk.component.tracker.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.tracker.core;

public class BridgeFactory {
    public BridgeFactory() {}
    public static <R> R findConfig(java.lang.String a0) { return null; }
}
