// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.log) (outside code, not in this source).
package com.bytedance.sdk.component.av.yp.log;

public class StatsCounter {
    public StatsCounter() {}

    public static void add(java.util.concurrent.atomic.AtomicLong counter, long delta, com.bytedance.sdk.component.eventlog.model.ConfigContext cc) {
        if (counter != null) counter.getAndAdd(delta);
    }
}
