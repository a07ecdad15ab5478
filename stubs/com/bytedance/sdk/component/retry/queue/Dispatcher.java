// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.queue) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.queue;

public class Dispatcher {
    public Dispatcher() {}
    public void dispatch(java.lang.String a0) { }
    public void dispatchBatch(java.lang.String a0, java.util.List<java.lang.String> a1, boolean a2, java.lang.Object a3) { }
    public static com.bytedance.sdk.component.retry.queue.Dispatcher forConfig(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) { return null; }
    public static com.bytedance.sdk.component.retry.queue.Dispatcher getInstance(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) { return null; }
    public void sendBatch(java.lang.String a0, java.util.List<java.lang.String> a1, boolean a2, java.lang.Object a3) { }
    public void sendSingle(java.lang.String a0) { }
}
