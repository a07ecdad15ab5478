// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.queue) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.queue;

public class RetryRecord {
    public RetryRecord() {}
    public RetryRecord(java.lang.String a0, java.lang.String a1, boolean a2, int a3) {}
    public <R> R getId() { return null; }
    public int getRetryCount() { return 0; }
    public <R> R getUrl() { return null; }
    public boolean isGet() { return false; }
    public <R> R setRetryCount(int a0) { return null; }
}
