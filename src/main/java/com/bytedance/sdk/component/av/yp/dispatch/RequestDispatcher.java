/*
 * Fans each logged event out to a list of storage handlers chosen at construction, and answers
 * batch, limit and lookup queries by asking those handlers in turn. The constructor reads flags
 * from the config and appends each enabled handler in a fixed order: default store, request
 * handler, record store, event store, extended store, timer handler. That order decides which
 * handler answers first in every query method. dispatch stamps the event and adds it to every
 * handler, while process, collect and gather stop at the first handler with a usable result.
 */
package com.bytedance.sdk.component.av.yp.dispatch;

import android.content.Context;

import com.bytedance.sdk.component.av.event.store.DefaultEventRecordStore;
import com.bytedance.sdk.component.av.event.store.EventRecordStore;
import com.bytedance.sdk.component.av.event.store.EventStore;
import com.bytedance.sdk.component.av.event.store.ExtendedEventStore;
import com.bytedance.sdk.component.av.event.store.RecordCache;
import com.bytedance.sdk.component.av.event.store.RequestHandler;
import com.bytedance.sdk.component.av.event.store.TimerHandler;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.yp.log.Notifier;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.impl.common.ConfigCheck;
import com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class RequestDispatcher implements ChainHandler {
	
	private RequestHandler requestHandler;
	private EventStore eventStore;
	private ExtendedEventStore extendedStore;
	private EventRecordStore eventRecordStore;
	private DefaultEventRecordStore defaultStore;
	private TimerHandler timerHandler;
	/**
	 * Iteration order here is the query order for every method below; the list stays empty when no
	 * ConfigCheck flag is enabled, and then every query falls through to its default.
	 */
	private List<RecordCache> handlers = new ArrayList<>();
	private  ConfigContext config;
	private CachePolicy storePolicy;
	private CachePolicy cachePolicy;
	private CachePolicy uploadPolicy;
	private CachePolicy flushPolicy;
	private CachePolicy primaryPolicy;
	private CachePolicy timerPolicy;

	public RequestDispatcher(ConfigContext config) {
		this.config = config;
		Context appContext = config.getContext();
		if (ConfigCheck.isDefaultStoreEnabled(config)) {
			cachePolicy = this.config.getCachePolicy();
			defaultStore = new DefaultEventRecordStore(appContext, cachePolicy, this.config);
			handlers.add(defaultStore);
		}
		if (ConfigCheck.isRequestHandlerEnabled(config)) {
			// The request handler uses the primary policy when the config has one, and otherwise
			// falls back to the store policy.
			if (this.config.getPrimaryPolicy() != null) {
				primaryPolicy = this.config.getPrimaryPolicy();
			} else {
				primaryPolicy = this.config.getStorePolicy();
			}
			requestHandler = new RequestHandler(appContext, primaryPolicy, this.config);
			handlers.add(requestHandler);
		}
		if (ConfigCheck.isEventRecordStoreEnabled(config)) {
			storePolicy = this.config.getStorePolicy();
			eventRecordStore = new EventRecordStore(appContext, storePolicy, this.config);
			handlers.add(eventRecordStore);
		}
		if (ConfigCheck.isEventStoreEnabled(config)) {
			// The event store shares the store policy with the record store rather than having a
			// policy of its own.
			uploadPolicy = this.config.getStorePolicy();
			eventStore = new EventStore(appContext, uploadPolicy, this.config);
			handlers.add(eventStore);
		}
		if (ConfigCheck.isExtendedStoreEnabled(config)) {
			flushPolicy = this.config.getFlushPolicy();
			extendedStore = new ExtendedEventStore(appContext, flushPolicy, this.config);
			handlers.add(extendedStore);
		}
		if (ConfigCheck.isTimerHandlerEnabled(config)) {
			timerPolicy = this.config.getTimerPolicy();
			timerHandler = new TimerHandler(appContext, timerPolicy, this.config);
			handlers.add(timerHandler);
		}
	}

	@Override
	public void dispatch(CacheEntry event, int strategy) {
		// A null event is dropped silently without being timestamped or reported.
		if (event == null) {
			return;
		}
		try {
			// The timestamp is set once before the loop, so every handler receives the same time.
			// If one handler throws, the handlers after it are skipped, while the earlier ones
			// keep the event, and the error is reported through Notifier.
			event.setTimestamp(System.currentTimeMillis());
			for(RecordCache handler:handlers) {
				handler.add(event);
			}
		} catch (Throwable t) {
			t.printStackTrace();
            Notifier.report(PreloadRegistry.ErrorCode.dispatchError(), 1, config);
		}
	}

	@Override
	public DbHelper process(int strategy, List<CacheEntry> events) {
		Logger2.logDebug(decrypt_string.decrypt(new int[]{0x95F1, 0x95, 0x93, 0xB2, 0x90, 0x92, 0x99, 0x94, 0xD1, 0x99, 0x90, 0x9F, 0x95, 0x9D, 0x94, 0xA3, 0x94, 0x82, 0x84, 0x9D, 0x85, 0xD1, 0x82, 0x85, 0x90, 0x83, 0x85}), config);
        // The method returns null when there are no handlers. When none reports success, it
        // returns the result of the last handler tried.
        DbHelper result = null;
        for(RecordCache handler:handlers) {
        	result  = handler.buildResult(strategy, events);
        	if(result.isSuccess()){
                break;
            }
        }
        Logger2.logDebug(decrypt_string.decrypt(new int[]{0xDF6D, 0x9, 0xF, 0x2E, 0xC, 0xE, 0x5, 0x8, 0x4D, 0x5, 0xC, 0x3, 0x9, 0x1, 0x8, 0x3F, 0x8, 0x1E, 0x18, 0x1, 0x19, 0x4D, 0x8, 0x3, 0x9}), config);
		return result;
	}

	@Override
	public List<CacheEntry> lookup(int strategy, CacheEntry event, String eventKey) {
		return null;
	}

	@Override
	public boolean hasEntry(int strategy, boolean flag, String type,
			CacheEntry event) {
		for(RecordCache handler:handlers) {
			// This returns true at the first handler that reports its limit reached, so later
			// handlers are not asked; it returns false when the list is empty.
			if(handler.reachedLimit(strategy, type, event)) {
				return true;
			}
		}
		return false;
	}

	public List<CacheEntry> collect(CacheEntry event, int strategy, int flags) {
		for(RecordCache handler:handlers) {
			// The handler takes flags before strategy, the reverse of this method's parameter
			// order. The method returns the first non-empty list, or null rather than an empty
			// list when no handler has any.
			List<CacheEntry> results  = handler.loadOverflow(flags, strategy, event);
			if(results!=null && results.size()!=0) {
				return results;
			}
		}
		return null;
	}

	@Override
	public List<CacheEntry> gather(int strategy, CacheEntry event, List<String> eventKeys) {
		for(RecordCache handler:handlers) {
			// The same fixed string is passed to every handler. As in collect, the first non-empty
			// list wins and null means no handler returned entries.
			List<CacheEntry> results  = handler.fetchEntries(strategy, event, eventKeys,decrypt_string.decrypt(new int[]{0x2CFB, 0x9F, 0x99}));
			if(results!=null && results.size()!=0) {
				return results;
			}
		}
		return null;
	}


}
