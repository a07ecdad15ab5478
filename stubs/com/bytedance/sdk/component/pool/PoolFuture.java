// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.pool;

public class PoolFuture<T0> {
    public PoolFuture() {}
    public <R> R get(int a0, java.util.concurrent.TimeUnit a1) { return null; }
    public void run() { }
}
