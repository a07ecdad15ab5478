/*
 * Counts occurrences of each (module, event, extra) combination in memory and later turns every
 * nonzero count into one record sent through the inherited controller. addCount and flush share
 * the counters map and can run on different threads. flush reads each counter, sends a record
 * holding the module, event, extra and that count, then subtracts only the amount it sent. flush
 * does nothing until the controller is set and the global stat switch is on.
 */
package com.efs.sdk.base.core.stat;

import com.common.decrypt_string;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StatAggregator extends AbstractStat {
    /**
     * The key is module, event and trimmed extra joined by a separator. A concurrent map lets
     * addCount insert entries while flush iterates over them.
     */
    private ConcurrentHashMap<String, CountEntry> counters = new ConcurrentHashMap<>(10);

    /**
     * One entry exists per key, and its counter holds the occurrences not yet sent.
     */
    public static final class CountEntry {
        public String extra;
        public String eventName;
        public String moduleName;
        public AtomicInteger counter = new AtomicInteger(0);

        public CountEntry(String moduleName, String eventName, String extra) {
            this.moduleName = moduleName;
            this.eventName = eventName;
            this.extra = extra;
        }
    }

    @Override // com.efs.sdk.base.core.stat.AbstractStat
    public final void flush() {
        ControllerCenter controllerCenter;
        int count;
        try {
            controllerCenter = this.controller;
            if (controllerCenter != null) {
                if (ControllerCenter.getGlobalEnvStruct().isEnableWaStat()) {
                    for (Map.Entry<String, CountEntry> entry : counters.entrySet()) {
                        CountEntry countEntry = entry.getValue();
                        // This is a snapshot of the counter. Increments that arrive after this
                        // read are not part of this record.
                        count = countEntry.counter.get();
                        if (count > 0) {
                            ControllerCenter controllerCenter2 = this.controller;
                            AbsRecordLog record = new StatRecord(decrypt_string.decrypt(new int[]{17886, 187, 184, 173, 129, 189, 177, 172, 187}), decrypt_string.decrypt(new int[]{49257, 27, 12, 24, 54, 26, 28, 10, 10, 54, 27, 8, 29, 12}), StatManager.SingletonHolder.getInstance().appInfo.appId);
                            record.put(decrypt_string.decrypt(new int[]{44528, 130, 149, 128, 175, 147, 159, 148, 149}), countEntry.moduleName);
                            record.put(decrypt_string.decrypt(new int[]{50666, 154, 146, 181, 137, 133, 142, 143}), countEntry.eventName);
                            record.put(decrypt_string.decrypt(new int[]{59470, 62, 47, 58, 38}), countEntry.extra);
                            record.put(decrypt_string.decrypt(new int[]{8323, 224, 237, 247}), Integer.valueOf(count));
                            controllerCenter2.send(record);
                            // Subtracting the snapshot instead of setting the counter to zero
                            // keeps increments made during send. For example, if 3 is read and 2
                            // more arrive meanwhile, the counter ends at 2 for the next flush.
                            countEntry.counter.addAndGet(count * -1);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            // a failed flush stops the pass; remaining counts are sent next time
        }
    }

    public final void addCount(String moduleName, String eventName, String extra) {
        String separator = decrypt_string.decrypt(new int[]{57407, 96});
        // extra is trimmed only in the key, while the entry stores the first extra it saw. So "x"
        // and "x " share one entry, and a null extra throws here.
        String key = moduleName + separator + eventName + separator + extra.trim();
        if (!counters.containsKey(key) || counters.get(key) == null) {
            // putIfAbsent ensures that when two threads race on a new key, only one entry survives
            // and both increments land on it.
            counters.putIfAbsent(key, new CountEntry(moduleName, eventName, extra));
        }
        counters.get(key).counter.incrementAndGet();
    }
}
