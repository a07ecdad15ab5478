// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.pool;

public class PriorityFutureTask<T0> {
    public PriorityFutureTask() {}
    public <R> R get() { return null; }
}
