// Stand-in for the monitoring SDK's controller (outside code, not in this source).
package com.efs.sdk.base.core.controller;

import com.efs.sdk.base.core.config.GlobalEnvStruct;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

import java.util.ArrayList;
import java.util.List;

public class ControllerCenter {
    private static final GlobalEnvStruct ENV = new GlobalEnvStruct();
    public final List<AbsRecordLog> sent = new ArrayList<>();

    public static GlobalEnvStruct getGlobalEnvStruct() {
        return ENV;
    }

    /** Records are kept in memory; there is no upload channel for them here. */
    public void send(AbsRecordLog record) {
        synchronized (sent) {
            sent.add(record);
        }
    }
}
