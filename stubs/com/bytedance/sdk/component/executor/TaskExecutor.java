// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor;

public class TaskExecutor {
    public TaskExecutor() {}
    public static <R> R execute(com.bytedance.sdk.component.executor.NamedRunnable a0) { return null; }
}
