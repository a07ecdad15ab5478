/*
 * Takes cache entries and passes each one to two handlers: a StrategyChain of queue handlers and a
 * RequestDispatcher. lookup first asks the chain for a batch and falls back to the dispatcher when
 * the chain has none; for chains 1 and 2 it also merges the dispatcher's entries into the chain's
 * batch. Every id handed out by lookup goes into a pending queue that the chain's handlers also
 * receive. process removes those ids again, and the dispatcher's results are filtered against the
 * queue. dispatch, process, lookup and hasEntry synchronize on this instance.
 */
package com.bytedance.sdk.component.av.yp.dispatch;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.tracker.core.log.EntryExtras;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EventReporter implements ChainHandler {
    /**
     * Queue handlers built from the same settings; they are given pendingIds at construction.
     */
    private final ChainHandler delegate;
    /**
     * Second handler, fed every non-null entry without the enable check, and the fallback source
     * in lookup.
     */
    private final RequestDispatcher localStrategy;
    /**
     * Ids of entries returned by lookup and not yet processed. ConcurrentLinkedQueue allows
     * duplicates, and each remove call drops one occurrence. Lookups copy it into a list before
     * filtering.
     */
    private final Queue<String> pendingIds = new ConcurrentLinkedQueue<>();
    private ConfigContext config;

    public EventReporter(ConfigContext setting) {
        config = setting;
        this.delegate = new StrategyChain(pendingIds, setting);
        this.localStrategy = new RequestDispatcher(config);
    }

    @Override
    public synchronized void dispatch(CacheEntry value, int err) {
        // Error code 5, or a core config disabled for the current context, keeps the entry out of
        // the strategy chain. The second dispatcher still receives it, and null values go to
        // neither handler.
        if (err != 5 && config.getCoreConfig().isEnabled(config.getContext())) {
            if (delegate != null && value != null) {
                delegate.dispatch(value, err);
            }
        }
        if (localStrategy != null && value != null) {
            localStrategy.dispatch(value, err);
        }
    }

    /**
     * Marks a batch as done: its ids leave the pending queue, then the chain and the second
     * dispatcher process it. Each step has its own try block, so a failure is logged and the next
     * step still runs. Only the second dispatcher's result is returned, and a failure there yields
     * a DbHelper with success false and the exception message.
     */
    @Override
    public DbHelper process(int chain, List<CacheEntry> entries) {
        synchronized (this) {
            try {
                // With a null list this loop throws into the catch below, and the later steps
                // still receive the same list.
                for (CacheEntry entry : entries) {
                    pendingIds.remove(entry.getId());
                }
            } catch (Throwable e) {
                DbHelper result = new DbHelper();
                result.setSuccess(false);
                result.setMessage(new StringBuilder().append(decrypt_string.decrypt(new int[]{17322,217,207,196,206,195,196,205,138,207,210,201,207,218,222,195,197,196,144})).append(e.getMessage()).toString());
                Logger2.logError(e.getMessage(), config);
            }
            try {
                delegate.process(chain, entries);
            } catch (Throwable e) {
                DbHelper result = new DbHelper();
                result.setSuccess(false);
                result.setMessage(new StringBuilder().append(decrypt_string.decrypt(new int[]{55360,45,37,45,96,37,56,35,37,48,52,41,47,46,122})).append(e.getMessage()).toString());
                Logger2.logError(e.getMessage(), config);
            }
            try {
                DbHelper result = localStrategy.process(chain, entries);
                Logger2.logDebug(decrypt_string.decrypt(new int[]{40757,106,81,80,89,80,65,80}), new StringBuilder().append(decrypt_string.decrypt(new int[]{40257,97,34,46,37,36,123})).append(chain).toString());
                return result;
            } catch (Exception e) {
                DbHelper result = new DbHelper();
                result.setSuccess(false);
                result.setMessage(new StringBuilder().append(decrypt_string.decrypt(new int[]{64444,216,222,156,217,196,223,217,204,200,213,211,210,134})).append(e.getMessage()).toString());
                Logger2.logError(e.getMessage(), config);
                return result;
            }
        }
    }

    /**
     * Returns the next batch for a chain and stamps each entry. The tracking entry goes to both
     * sources. The entries string does not select anything; it is stored on every returned entry
     * as an extra.
     */
    @Override
    public List<CacheEntry> lookup(int chain, CacheEntry tracking, String entries) {
        synchronized (this) {
            // The chain is asked first, with no id filter.
            List<CacheEntry> mapReults = delegate.gather(chain, tracking, null);
            String source;
            if (mapReults == null || mapReults.size() == 0) {
                // The snapshot is taken once, so the local query and the filtering below see the
                // same set of ids.
                List<String> pendingIds = new ArrayList<>(this.pendingIds);
                int pendingIdsSize = pendingIds.size();
                mapReults = localStrategy.gather(chain, tracking, pendingIds);
                if (mapReults == null || mapReults.size() == 0) {
                    source = decrypt_string.decrypt(new int[]{31480,156,154});
                    new StringBuilder().append(pendingIdsSize).append(decrypt_string.decrypt(new int[]{4255,192})).append(chain).toString();
                } else {
                    int mergeResultSize = mapReults.size();
                    // Keying by id collapses duplicate ids to the last entry, then pending ids are
                    // dropped. For example, local results A, B, C with B pending become A and C.
                    // The list is refilled in HashMap order, so the original order is lost.
                    Map<String, CacheEntry> dbMap = new HashMap<>();
                    for (CacheEntry realTimeTrackerEntry : mapReults) {
                        dbMap.put(realTimeTrackerEntry.getId(), realTimeTrackerEntry);
                    }
                    if (pendingIdsSize != 0) {
                        for (String id : pendingIds) {
                            if (dbMap.get(id) != null) {
                                dbMap.remove(id);
                            }
                        }
                    }
                    mapReults.clear();
                    Set<String> sets = dbMap.keySet();
                    int mergeSize = dbMap.size();
                    for (String key : sets) {
                        mapReults.add(dbMap.get(key));
                    }
                    source = decrypt_string.decrypt(new int[]{23221,209,215,234,198,208,219,209,220,219,210});
                    new StringBuilder().append(mergeResultSize).append(decrypt_string.decrypt(new int[]{53771,84})).append(pendingIdsSize).append(decrypt_string.decrypt(new int[]{31723,180})).append(mergeSize).append(decrypt_string.decrypt(new int[]{21745,174})).append(mapReults.size()).append(decrypt_string.decrypt(new int[]{11580,99})).append(chain).toString();
                }
            } else {
                int type = mapReults.size();
                // Only chains 1 and 2 top up the chain's batch with local entries; any other chain
                // returns the chain's batch unchanged.
                if (chain == 1 || chain == 2) {
                    // The first chain entry, the batch size and the chain number are what the
                    // local query receives.
                    List<CacheEntry> localRealtimeResult = localStrategy.collect(mapReults.get(0), type, chain);
                    if (localRealtimeResult != null && localRealtimeResult.size() != 0) {
                        int resultEventsSize = localRealtimeResult.size();
                        // Local entries go in first and pending ones are removed, then the chain's
                        // entries are written over them. On an id clash the chain's copy wins, and
                        // chain entries stay even if pending. For example, chain A, B with local
                        // B', C, D where D is pending gives A, B, C.
                        Map<String, CacheEntry> dbMap = new HashMap<>();
                        for (CacheEntry realTimeTrackerEntry : localRealtimeResult) {
                            dbMap.put(realTimeTrackerEntry.getId(), realTimeTrackerEntry);
                        }
                        List<String> pendingIds = new ArrayList<>(this.pendingIds);
                        int pendingIdsSize = pendingIds.size();
                        for (CacheEntry trackerEntry : localRealtimeResult) {
                            boolean needRemove = false;
                            for (String id : pendingIds) {
                                if (TextUtils.equals(trackerEntry.getId(), id)) {
                                    needRemove = true;
                                    Logger2.logDebug(decrypt_string.decrypt(new int[]{56221,189,249,232,237,241,244,254,252,233,248,189,249,248,241,248,233,248,189}), config);
                                    break;
                                }
                            }
                            if (needRemove) {
                                dbMap.remove(trackerEntry.getId());
                            }
                        }
                        for (CacheEntry dbEvent : mapReults) {
                            dbMap.put(dbEvent.getId(), dbEvent);
                        }
                        mapReults.clear();
                        Set<String> sets = dbMap.keySet();
                        int resultDbSize = dbMap.size();
                        for (String key : sets) {
                            mapReults.add(dbMap.get(key));
                        }
                        source = decrypt_string.decrypt(new int[]{61501,80,88,80,98,89,95,98,78,88,83,89,84,83,90});
                        new StringBuilder().append(type).append(decrypt_string.decrypt(new int[]{23106,29})).append(resultEventsSize).append(decrypt_string.decrypt(new int[]{29467,68})).append(pendingIdsSize).append(decrypt_string.decrypt(new int[]{313,102})).append(resultDbSize).append(decrypt_string.decrypt(new int[]{49698,125})).append(chain).toString();
                        localRealtimeResult.clear();
                    } else {
                        source = decrypt_string.decrypt(new int[]{19221,120,112,120,74,115,121,96,102,125});
                        new StringBuilder().append(type).append(decrypt_string.decrypt(new int[]{22291,76})).append(chain).toString();
                    }
                } else {
                    source = decrypt_string.decrypt(new int[]{53151,242,250,242});
                    new StringBuilder().append(type).append(decrypt_string.decrypt(new int[]{26327,136})).append(chain).toString();
                }
            }
            // A null or empty result yields a new empty list, and no id is added to pending.
            if (mapReults == null || mapReults.isEmpty()) {
                return new ArrayList<>();
            }
            // Each entry gets the current time, the source label of the branch taken and the
            // caller's entries string as extras. Its id stays pending until process removes it, so
            // a later lookup filters it out of local results.
            for (CacheEntry myTrackerEntry : mapReults) {
                EntryExtras.put(myTrackerEntry, decrypt_string.decrypt(new int[]{41930,173,175,190,149,190,185}), System.currentTimeMillis(), decrypt_string.decrypt(new int[]{25290,173,175,190,149,190,179,186,175}), source, decrypt_string.decrypt(new int[]{48332,161,169,169,147,163,190,165}), entries);
                pendingIds.offer(myTrackerEntry.getId());
            }
            return mapReults;
        }
    }


    /**
     * Returns null. Here lookup is the entry point, and gather is called only on the chain and the
     * second dispatcher.
     */
    @Override
    public List<CacheEntry> gather(int chain, CacheEntry tracking, List<String> idList) {
        return null;
    }

    /**
     * Reports whether an entry reached a limit. The chain is checked for any error type, and the
     * second dispatcher only for types 1 and 2. A hit is logged as a warning with the files
     * string; otherwise the result is false.
     */
    @Override
    public boolean hasEntry(int errType, boolean hasRemote, String files, CacheEntry entry) {
        synchronized (this) {
            if (delegate.hasEntry(errType, hasRemote, files, entry)) {
                Logger2.logWarning(decrypt_string.decrypt(new int[]{39580,195,243,236,232}), new StringBuilder().append(decrypt_string.decrypt(new int[]{65266,145,147,145,154,151,191,147,156,147,149,151,128,210,145,154,151,145,153,210,128,151,129,135,158,134,210,200,210,159,151,159,157,128,139,210,159,151,151,134,210})).append(files).toString(), config);
                return true;
            } else if (errType == 1 || errType == 2) {
                if (localStrategy.hasEntry(errType, hasRemote, files, entry)) {
                    Logger2.logWarning(decrypt_string.decrypt(new int[]{23189,202,250,229,225}), new StringBuilder().append(decrypt_string.decrypt(new int[]{37508,231,229,231,236,225,201,229,234,229,227,225,246,164,231,236,225,231,239,164,246,225,247,241,232,240,164,190,164,224,230,164,233,225,225,240,164})).append(files).toString(), config);
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
    }
}
