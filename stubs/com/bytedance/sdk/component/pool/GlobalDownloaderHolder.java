// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.pool;

public class GlobalDownloaderHolder {
    public GlobalDownloaderHolder() {}
    public static <R> R createScheduledExecutor(int a0, com.bytedance.sdk.component.pool.NamedThreadFactory a1) { return null; }
}
