// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.model;

public class BatchPolicy {
    public BatchPolicy() {}
    public <R> R getBatchSize() { return null; }
    public <R> R getFlushDelay() { return null; }
}
