// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor2) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor2;

public class InstrumentedQueue {
    public InstrumentedQueue() {}
    public InstrumentedQueue(java.util.concurrent.BlockingQueue a0) {}
    public <R> R getDelegate() { return null; }
    public <R> R getName() { return null; }
}
