// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.pool;

public class PoolStats {
    public PoolStats() {}
    public void recordError(java.lang.OutOfMemoryError a0) { }
}
