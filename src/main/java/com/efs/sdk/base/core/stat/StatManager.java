/*
 * A single process-wide hub that holds the app info, the controller, a tracker and the aggregator.
 * countStat hands counts to the aggregator. sendEvent and sendEventWithValue build records through
 * createRecord and send them at once. The controller must be assigned first, or events are dropped
 * without notice.
 */
package com.efs.sdk.base.core.stat;

import com.common.decrypt_string;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

public final class StatManager {
    public AppInfo appInfo = new AppInfo();
    public ControllerCenter controller;
    public StatTracker tracker = new StatTracker();
    public StatAggregator aggregator = new StatAggregator();

    /**
     * The holder creates the instance when the class is initialised, so getInstance always returns
     * the same object.
     */
    public static final class SingletonHolder {
        private static final StatManager INSTANCE = new StatManager();

        public static StatManager getInstance() {
            return INSTANCE;
        }
    }

    private StatManager() {
    }

    public final void countStat(String moduleName, String eventName, String extra) {
        this.aggregator.addCount(moduleName, eventName, extra);
    }

    /**
     * The record type is fixed, and the appId is read from appInfo at call time.
     */
    public final StatRecord createRecord(String eventName, int stat) {
        StatRecord record = new StatRecord(decrypt_string.decrypt(new int[]{3272, 173, 174, 187, 151, 171, 167, 186, 173}), eventName, this.appInfo.appId);
        record.put(decrypt_string.decrypt(new int[]{19650, 161, 180, 167, 176}), Integer.valueOf(stat));
        return record;
    }

    /**
     * Only a null controller blocks this method. Unlike sendEventWithValue, it ignores the global
     * stat switch.
     */
    public final void sendEvent(int stat) {
        ControllerCenter controllerCenter = this.controller;
        if (controllerCenter != null) {
            controllerCenter.send(createRecord(decrypt_string.decrypt(new int[]{59702, 80, 90, 89, 65, 105, 90, 95, 91, 95, 66}), stat));
        }
    }

    public final void sendEventWithValue(int stat, String args) {
        if (this.controller != null && ControllerCenter.getGlobalEnvStruct().isEnableWaStat()) {
            AbsRecordLog record = createRecord(decrypt_string.decrypt(new int[]{48019, 245, 255, 252, 228, 204, 255, 250, 254, 250,
                    231, 204, 231, 234, 227, 246}), stat);
            record.put(decrypt_string.decrypt(new int[]{27002, 25, 21, 30, 31}), args);
            this.controller.send(record);
        }
    }
}
