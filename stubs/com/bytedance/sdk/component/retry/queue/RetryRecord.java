// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.queue) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.queue;

public class RetryRecord {
    public RetryRecord() {}
    public RetryRecord(java.lang.String a0, java.lang.String a1, boolean a2, int a3) {}
}
