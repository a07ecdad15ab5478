// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.queue) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.queue;

public interface ReportSender {
    default void enqueueSend(java.lang.String a0) { }
    default void enqueueUrls(java.lang.String a0, java.util.List<java.lang.String> a1, boolean a2, java.util.Map<java.lang.String, java.lang.String> a3) { }
    default void flush() { }
}
