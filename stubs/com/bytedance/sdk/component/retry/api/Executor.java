// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.api;

public class Executor {
    public Executor() {}
    public void execute(com.bytedance.sdk.component.av.report.PriorityTask a0) { }
    public void execute(com.bytedance.sdk.component.retry.queue.UploadDispatcher.SendTask a0) { }
}
