// Stand-in for the monitoring SDK's send counters (outside code, not in this source).
package com.efs.sdk.base.core.stat;

import java.util.concurrent.atomic.AtomicInteger;

public class StatTracker {
    public final AtomicInteger successCount = new AtomicInteger();
}
