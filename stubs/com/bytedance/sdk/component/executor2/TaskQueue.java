// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor2) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor2;

public class TaskQueue {
    public TaskQueue() {}
}
