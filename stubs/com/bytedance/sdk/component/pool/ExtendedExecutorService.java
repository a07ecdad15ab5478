// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.pool;

public interface ExtendedExecutorService {
    default boolean awaitTermination(long a0, java.util.concurrent.TimeUnit a1) { return false; }
    default void execute(java.lang.Runnable a0) { }
    default boolean isShutdown() { return false; }
    default void setThreadFactory(java.util.concurrent.ThreadFactory a0) { }
    default void shutdown() { }
    default java.util.concurrent.Future<?> submit(java.lang.Runnable a0) { return null; }
    default java.util.concurrent.Future<java.lang.Object> submit(java.lang.Runnable a0, java.lang.Object a1) { return null; }
    default java.util.concurrent.Future<java.lang.Object> submit(java.util.concurrent.Callable<java.lang.Object> a0) { return null; }
}
