/*
 * Binds BaseQueue to entries that EventReporter.isPreloadEvent accepts, with a fixed label for log
 * messages; queueing, batching and removal all come from BaseQueue.
 */
package com.bytedance.sdk.component.av.yp.strategy.handler;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.common.decrypt_string;

import java.util.Queue;

public class RetryQueue extends BaseQueue<CacheEntry> {
    public RetryQueue(CachePolicy cLimit, Queue<String> Ids, ConfigContext configContext) {
        super(cLimit, Ids, decrypt_string.decrypt(new int[]{34611,114,87,101,0}), configContext);
    }

    @Override
    public boolean accepts(CacheEntry entry) {
        return EventReporter.isPreloadEvent(entry);
    }
}
