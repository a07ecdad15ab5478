/*
 * Binds BaseQueue to entries that EventReporter.isTypeOneTwo accepts, with a fixed label for log
 * messages; queueing, batching and removal all come from BaseQueue.
 */
package com.bytedance.sdk.component.av.yp.strategy.handler;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.common.decrypt_string;

import java.util.Queue;

public class ExpireQueue extends BaseQueue<CacheEntry> {
    public ExpireQueue(CachePolicy cLimit, Queue<String> Ids, ConfigContext configContext) {
        super(cLimit, Ids, decrypt_string.decrypt(new int[]{35582,172,155,159,146,173,138,159,138,141}), configContext);
    }

    @Override
    public boolean accepts(CacheEntry entry) {
        return EventReporter.isTypeOneTwo(entry);
    }
}
