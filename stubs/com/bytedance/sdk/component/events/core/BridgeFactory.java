// Stand-in for a bundled SDK class (com.bytedance.sdk.component.events.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.events.core;

public class BridgeFactory {
    public BridgeFactory() {}
    public static com.bytedance.sdk.component.events.core.BundleFor bundleFor(java.lang.String a0) { return null; }
}
