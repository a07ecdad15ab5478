// Stand-in for the analytics SDK's ad-monitor batch (outside code, not in this source).
package com.xiaomi.onetrack.admonitor;

import com.xiaomi.onetrack.storage.ad.AdMonitorRecord;

import java.util.List;

public class Batch {
    public final List<AdMonitorRecord> records;
    /** Whether this batch holds the last records waiting. */
    public final boolean finished;

    public Batch(List<AdMonitorRecord> records, boolean finished) {
        this.records = records;
        this.finished = finished;
    }
}
