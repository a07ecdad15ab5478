// Stand-in for the monitoring SDK's record base (outside code, not in this source).
package com.efs.sdk.base.protocol.record;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsRecordLog {
    public final String logType;
    public final Map<String, Object> values = new HashMap<>();

    protected AbsRecordLog(String logType) {
        this.logType = logType;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
