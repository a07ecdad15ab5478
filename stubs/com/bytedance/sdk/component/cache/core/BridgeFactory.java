// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache.core;

public class BridgeFactory {
    public BridgeFactory() {}
    public static void store(com.bytedance.sdk.component.av.yp.ut.model.CachedResponse a0, java.lang.String a1) { }
}
