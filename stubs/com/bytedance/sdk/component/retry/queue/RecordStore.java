// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.queue) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.queue;

public interface RecordStore {
    default void delete(com.bytedance.sdk.component.retry.queue.RetryRecord a0) { }
    default void insert(com.bytedance.sdk.component.retry.queue.RetryRecord a0) { }
    default java.util.List<com.bytedance.sdk.component.retry.queue.RetryRecord> queryAll() { return null; }
    default void update(com.bytedance.sdk.component.retry.queue.RetryRecord a0) { }
}
