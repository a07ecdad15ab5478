/*
 * Binds BaseQueue to entries that EventReporter.isTypeOneThree accepts, with a fixed label for log
 * messages; queueing, batching and removal all come from BaseQueue.
 */
package com.bytedance.sdk.component.av.yp.strategy.handler;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.common.decrypt_string;

import java.util.Queue;

public class FailedQueue extends BaseQueue<CacheEntry> {
    public FailedQueue(CachePolicy cLimit, Queue<String> Ids, ConfigContext configContext) {
        super(cLimit, Ids, decrypt_string.decrypt(new int[]{5265,211,240,229,242,249,194,229,240,229,226}), configContext);
    }

    @Override
    public boolean accepts(CacheEntry entry) {
        return EventReporter.isTypeOneThree(entry);
    }

}
