// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache.core;

import com.bytedance.sdk.component.av.yp.ut.model.CachedResponse;

public class BridgeFactory {
    public BridgeFactory() {}
    public static void store(CachedResponse p0, String p1) { }
}
