// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache.impl.disk.lru) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache.impl.disk.lru;

public class Snapshot {
    public Snapshot() {}
}
