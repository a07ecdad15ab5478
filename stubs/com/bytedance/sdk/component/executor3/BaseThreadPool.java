// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor3) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor3;

public class BaseThreadPool {
    public BaseThreadPool() {}
    public BaseThreadPool(int a0, int a1, long a2, java.util.concurrent.TimeUnit a3, com.bytedance.sdk.component.executor2.InstrumentedQueue a4, com.bytedance.sdk.component.executor2.ThreadFactoryWrapper a5) {}
    public BaseThreadPool(int a0, int a1, long a2, java.util.concurrent.TimeUnit a3, com.bytedance.sdk.component.executor2.InstrumentedQueue a4, com.bytedance.sdk.component.executor2.ThreadFactoryWrapper a5, java.util.concurrent.RejectedExecutionHandler a6) {}
    public void allowCoreThreadTimeOut(boolean a0) { }
    public void execute(java.lang.Runnable a0) { }
    public void finalize() { }
    public void setThreadFactory(java.util.concurrent.ThreadFactory a0) { }
    public void shutdown() { }
    public java.util.List shutdownNow() { return null; }
    public java.util.concurrent.Future submit(java.lang.Runnable a0) { return null; }
    public java.util.concurrent.Future<java.lang.Object> submit(java.lang.Runnable a0, java.lang.Object a1) { return null; }
    public java.util.concurrent.Future<java.lang.Object> submit(java.util.concurrent.Callable<java.lang.Object> a0) { return null; }
    public <R> R allowsCoreThreadTimeOut() { return null; }
    public <R> R getKeepAliveTime(java.util.concurrent.TimeUnit a0) { return null; }
    public <R> R getQueue() { return null; }
}
