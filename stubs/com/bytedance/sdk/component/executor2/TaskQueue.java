// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor2) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor2;

public class TaskQueue {
    public TaskQueue() {}
    public void recordState(java.lang.Runnable a0, int a1) { }
}
