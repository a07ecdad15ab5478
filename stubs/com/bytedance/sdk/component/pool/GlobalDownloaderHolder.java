// Stand-in for a bundled SDK class (com.bytedance.sdk.component.pool) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.pool;

import java.util.concurrent.ScheduledExecutorService;

public class GlobalDownloaderHolder {
    public GlobalDownloaderHolder() {}
    public static ScheduledExecutorService createScheduledExecutor(int p0, NamedThreadFactory p1) { return null; }
}
