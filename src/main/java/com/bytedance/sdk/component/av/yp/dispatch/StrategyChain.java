/*
 * Holds an ordered list of queue handlers chosen by ConfigCheck flags and presents them as one
 * ChainHandler. New entries are enqueued into every handler. process, gather and hasEntry walk the
 * handlers in order and stop at the first one that succeeds, returns entries or reports a limit.
 * Every handler gets the same pending-id queue that the owner passes in.
 */
package com.bytedance.sdk.component.av.yp.dispatch;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.av.yp.strategy.handler.BaseQueue;
import com.bytedance.sdk.component.av.yp.strategy.handler.DeferredQueue;
import com.bytedance.sdk.component.av.yp.strategy.handler.ExpireQueue;
import com.bytedance.sdk.component.av.yp.strategy.handler.FailedQueue;
import com.bytedance.sdk.component.av.yp.strategy.handler.ImmediateQueue;
import com.bytedance.sdk.component.av.yp.strategy.handler.PriorityQueue2;
import com.bytedance.sdk.component.av.yp.strategy.handler.RetryQueue;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.bytedance.sdk.component.tracker.core.util.ConfigCheck;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class StrategyChain implements ChainHandler {
    /**
     * The constructor fixes the order as priority, retry, deferred, expire, failed, immediate, and
     * that order decides which handler answers first.
     */
    private List<BaseQueue> handlers = new ArrayList<>();

    public StrategyChain(Queue<String> pendingIds, ConfigContext setting) {
        if (ConfigCheck.usePriority(setting)) {
            handlers.add(new PriorityQueue2(setting.getPriorityConfig(), pendingIds, setting));
        }
        if (ConfigCheck.useRetry(setting)) {
            setting.getDefaultPolicy();
            // Retry uses the custom policy when one is set and otherwise the default; deferred and
            // expire always get the default.
            CachePolicy policy = setting.getCustomPolicy() != null ? setting.getCustomPolicy() : setting.getDefaultPolicy();
            handlers.add(new RetryQueue(policy, pendingIds, setting));
        }
        if (ConfigCheck.useDeferred(setting)) {
            handlers.add(new DeferredQueue(setting.getDefaultPolicy(), pendingIds, setting));
        }
        if (ConfigCheck.useExpire(setting)) {
            handlers.add(new ExpireQueue(setting.getDefaultPolicy(), pendingIds, setting));
        }
        if (ConfigCheck.useFailed(setting)) {
            handlers.add(new FailedQueue(setting.getFailedConfig(), pendingIds, setting));
        }
        if (ConfigCheck.useImmediate(setting)) {
            handlers.add(new ImmediateQueue(setting.getImmediateConfig(), pendingIds, setting));
        }
    }

    @Override
    public void dispatch(CacheEntry value, int err) {
        for (BaseQueue b : handlers) {
            b.enqueue(value);
        }
    }

    @Override
    public DbHelper process(int chain, List<CacheEntry> entries) {
        // Returns the first successful result. If none succeeds it returns the last handler's
        // failed result, or null when no handler is enabled.
        DbHelper result = null;
        for (BaseQueue b : handlers) {
            result = b.buildResult(chain, entries);
            if (result.isSuccess()) {
                break;
            }
        }
        return result;
    }

    @Override
    public List<CacheEntry> gather(int chain, CacheEntry tracking, List<String> idList) {
        List<CacheEntry> mapReults;
        for (BaseQueue b : handlers) {
            // The first handler with a non-empty list supplies the whole batch, and later handlers
            // are not asked. A fixed label is passed as the last argument.
            mapReults = b.fetchEntries(chain, tracking, idList, decrypt_string.decrypt(new int[]{33456,215,213,196}));
            if (mapReults != null && mapReults.size() != 0) {
                return mapReults;
            }
        }
        return null;
    }

    @Override
    public boolean hasEntry(int errType, boolean hasRemote, String info, CacheEntry ent) {
        // hasRemote is not passed on. The result is true as soon as any handler reports its limit
        // reached.
        boolean match;
        for (BaseQueue b : handlers) {
            match = b.reachedLimit(errType, info, ent);
            if (match) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<CacheEntry> lookup(int chain, CacheEntry tracking, String entries) {
        return null;
    }
}
