// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core.thread) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.core.thread;

public class HandlerHolder {
    public HandlerHolder() {}
    public static com.bytedance.sdk.component.eventlog.core.thread.HandlerHolder getHandler() { return null; }
    public static <R> R getTimeout() { return null; }
    public void postDelayed(java.lang.Runnable a0, java.lang.Object a1) { }
}
