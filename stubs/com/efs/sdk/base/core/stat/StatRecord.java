// Stand-in for the monitoring SDK's stat record (outside code, not in this source).
package com.efs.sdk.base.core.stat;

import com.efs.sdk.base.protocol.record.AbsRecordLog;

public class StatRecord extends AbsRecordLog {
    public final String eventName;
    public final String appId;

    public StatRecord(String logType, String eventName, String appId) {
        super(logType);
        this.eventName = eventName;
        this.appId = appId;
    }
}
