/*
 * Keeps per-source counts and durations, both in memory and in four persistent key-value stores,
 * and now and then submits them as a log event. startTiming and endTiming bracket a timed span per
 * source. The in-memory maps are updated on the caller's thread, while each persistent update is
 * posted as a Runnable to a shared handler. endTiming leads through addDuration to reportStats,
 * which submits only when the persisted start total is a nonzero multiple of 75, and then to
 * accumulateTotal, which forwards a running total to DeviceInfoReporter. flushSingleStart counts a
 * click for a source only while it is the only one being timed.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.stats.params.EventParams;
import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;
import com.bytedance.sdk.openadsdk.log.task.LogEventProvider;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageStats {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully
     * constructed object visible to other threads.
     */
    private static volatile UsageStats instance;

    /**
     * Each store is created on first use by its getter. clickStore holds only the persisted
     * counter that is read into reportedCount.
     */
    private KeyValueStore clickStore;

    private KeyValueStore showStore;

    private KeyValueStore videoStore;

    private KeyValueStore bannerStore;

    /**
     * Stays zero until the first recordEvent task runs. That task reads the persisted counter,
     * adds one and writes it back, so the counter grows by one per instance; later tasks see a
     * nonzero value and skip this step.
     */
    private volatile int reportedCount = 0;

    private final long startTime;

    /**
     * Incremented each time startTiming leaves more than one source being timed at once.
     */
    private int overlapCount = 0;

    /**
     * Set to -1 after a failed store read in accumulateTotal.
     */
    private int totalDuration = 0;// s

    /**
     * In-memory counterparts of the persisted counts and durations, lost when the process ends;
     * they feed the events array in reportStats.
     */
    private final Map<String, Integer> showCounts = new HashMap<>();

    private final ConcurrentHashMap<String, Integer> clickCounts = new ConcurrentHashMap<>();

    private final Map<String, Long> durations = new HashMap<>(); //秒

    /**
     * Holds start stamps of open spans, keyed by source, so its size is the number of sources
     * being timed.
     */
    private final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>(); //毫秒

    private UsageStats() {
        startTime = SystemClock.elapsedRealtime();
    }

    private KeyValueStore getClickStore() {
        if (clickStore == null) {
            clickStore = StorageFactory.getStore(decrypt_string.decrypt(new int[]{45346, 67, 65, 86, 75, 84, 75, 86, 91, 125, 80, 71, 65, 77, 80, 70, 71, 80}));
        }
        return clickStore;
    }

    private KeyValueStore getShowStore() {
        if (showStore == null) {
            showStore = StorageFactory.getStore(decrypt_string.decrypt(new int[]{56863, 126, 124, 107, 118, 105, 118, 107, 102, 64, 126, 123, 108, 119, 112, 104, 64, 124, 112, 106, 113, 107}));
        }
        return showStore;
    }

    private KeyValueStore getVideoStore() {
        if (videoStore == null) {
            videoStore = StorageFactory.getStore(decrypt_string.decrypt(new int[]{24377, 88, 90, 77, 80, 79, 80, 77, 64, 102, 75, 92, 74, 76, 84, 92, 102, 90, 86, 76, 87, 77}));
        }
        return videoStore;
    }

    private KeyValueStore getBannerStore() {
        if (bannerStore == null) {
            bannerStore = StorageFactory.getStore(decrypt_string.decrypt(new int[]{56724, 245, 247, 224, 253, 226, 253, 224, 237, 203, 242, 251, 230, 241, 243, 230, 251, 225, 250, 240, 203, 224, 253, 249, 241}));
        }
        return bannerStore;
    }

    public static UsageStats getInstance() {
        if (instance == null) {
            synchronized (UsageStats.class) {
                if (instance == null) {
                    instance = new UsageStats();
                }
            }
        }
        return instance;
    }

    /**
     * Starting a source that is already open overwrites its stamp without growing the map, so it
     * adds nothing to overlapCount.
     */
    public void startTiming(String adSrc) {
        if (TextUtils.isEmpty(adSrc)) {
            return;
        }
        Integer statItem = showCounts.get(adSrc);
        showCounts.put(adSrc, statItem != null ? statItem + 1 : 1);
        startTimes.put(adSrc, SystemClock.elapsedRealtime());
        if (startTimes.size() > 1) {
            overlapCount++;
        }
        recordEvent(adSrc);
    }

    public void endTiming(String adSrc) {
        if (TextUtils.isEmpty(adSrc)) {
            return;
        }

        if (!startTimes.containsKey(adSrc)) {
            return;
        }

        // Whole seconds by integer division, so a 2500 ms span counts as 2. The stamp is removed
        // before the negative check, so a rejected span is also closed.
        long duration = (SystemClock.elapsedRealtime() - startTimes.remove(adSrc)) / 1000;
        if (duration < 0) {
            return;
        }

        Long durationStat = durations.get(adSrc);
        if (durationStat == null || durationStat < 0) {
            durationStat = 0L;
        }
        durationStat += duration;

        durations.put(adSrc, durationStat);
        addDuration(adSrc, duration);
    }

    /**
     * With zero or several open spans nothing happens. With exactly one, its source gets one click
     * in memory and one persisted through recordClick.
     */
    public void flushSingleStart() {
        if (startTimes.size() == 1) {
            for (String k : startTimes.keySet()) {
                Integer clickStat = clickCounts.get(k);
                clickStat = clickStat != null ? clickStat + 1 : 1;
                clickCounts.put(k, clickStat);
                recordClick(k);
            }
        }
    }

    public void recordClick(final String adSrc) {
        Runnable recordWork = new Runnable() {
            @Override
            public void run() {
                // The read and the write both run inside the posted task, so increments for the
                // same source are applied in the order the handler runs them.
                int count = getShowStore().getInt(adSrc, 0);
                getShowStore().putInt(adSrc, count + 1);
            }
        };
        HandlerUtils.getHandler().post(recordWork);
    }

    public void recordEvent(final String adSrc) {
        Runnable recordWork = new Runnable() {
            @Override
            public void run() {
                int count = getVideoStore().getInt(adSrc, 0);
                getVideoStore().putInt(adSrc, count + 1);
                if (reportedCount == 0) {
                    reportedCount = getClickStore().getInt(decrypt_string.decrypt(new int[]{23870, 86, 87, 77, 74, 108, 75, 80, 80, 87, 80, 89, 125, 81, 75, 80, 74}), 0) + 1;
                    getClickStore().putInt(decrypt_string.decrypt(new int[]{23870, 86, 87, 77, 74, 108, 75, 80, 80, 87, 80, 89, 125, 81, 75, 80, 74}), reportedCount);
                }
            }
        };
        HandlerUtils.getHandler().post(recordWork);
    }

    private void reportStats() {
        try {
            // Totals the persisted start counts written by recordEvent. The report goes out only
            // at nonzero multiples of 75, so a total of 150 reports and 151 returns.
            Map<String, Integer> storeMap = (Map<String, Integer>) getVideoStore().getAll();
            if (storeMap == null) {
                return;
            }

            int totalCount = 0;
            for (Integer count : storeMap.values()) {
                totalCount += count;
            }
            if (totalCount == 0 || (totalCount % 75) != 0) {
                return;
            }

            // The first array comes from this instance's in-memory maps, keyed by each source
            // started since the instance was created.
            JSONArray events = new JSONArray();
            for (String k : showCounts.keySet()) {
                Integer count = showCounts.get(k);
                Long duration = durations.get(k);
                Integer clickCount = clickCounts.get(k);
                try {
                    JSONObject statObj = new JSONObject();
                    statObj.put(decrypt_string.decrypt(new int[]{51703, 153, 150, 154, 146}), k);
                    statObj.put(decrypt_string.decrypt(new int[]{60925, 143, 158}), count != null ? count : 0);
                    statObj.put(decrypt_string.decrypt(new int[]{56097, 71, 85}), duration != null ? duration : 0L);
                    statObj.put(decrypt_string.decrypt(new int[]{21534, 127, 109, 125}), clickCount != null ? clickCount : 0);
                    events.put(statObj);
                } catch (JSONException jsonError) {
                    jsonError.printStackTrace();
                }
            }

            // The second array comes from the persisted stores, keyed by each source with a
            // persisted start count. It stays empty if either of the other two stores returns
            // null.
            JSONArray details = new JSONArray();
            Map<String, Long> durationInfo = (Map<String, Long>) getBannerStore().getAll();
            Map<String, Integer> clickInfo = (Map<String, Integer>) getShowStore().getAll();
            if (durationInfo != null && clickInfo != null) {
                for (String k : storeMap.keySet()) {
                    Integer count = storeMap.get(k);
                    Long duration = durationInfo.get(k);
                    Integer clickCount = clickInfo.get(k);
                    try {
                        JSONObject detailObj = new JSONObject();
                        detailObj.put(decrypt_string.decrypt(new int[]{51703, 153, 150, 154, 146}), k);
                        detailObj.put(decrypt_string.decrypt(new int[]{60925, 143, 158}), count != null ? count : 0);
                        detailObj.put(decrypt_string.decrypt(new int[]{56097, 71, 85}), duration != null ? duration : 0L);
                        detailObj.put(decrypt_string.decrypt(new int[]{21534, 127, 109, 125}), clickCount != null ? clickCount : 0);
                        details.put(detailObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            JSONArray finalEvents = events;
            JSONArray finalDetails = details;
            // Seconds since this instance was created. reportedCount and overlapCount, by
            // contrast, are read when createEvent runs.
            final long elapsed = (SystemClock.elapsedRealtime() - startTime) / 1000;
            AdLogHelper.getInstance().submit(new LogEventProvider() {
                @Override
                public JsonConvertible createEvent() throws Exception {
                    JSONObject extra = new JSONObject();
                    extra.put(decrypt_string.decrypt(new int[]{13517, 172, 191, 172}), finalEvents);
                    extra.put(decrypt_string.decrypt(new int[]{334, 38, 47, 60, 47}), finalDetails);
                    extra.put(decrypt_string.decrypt(new int[]{1215, 205, 203}), elapsed);
                    extra.put(decrypt_string.decrypt(new int[]{61486, 70, 92, 77}), reportedCount);
                    extra.put(decrypt_string.decrypt(new int[]{16901, 97, 119, 102}), overlapCount);
                    return EventParams.newInstance().setType(decrypt_string.decrypt(new int[]{24425, 8, 13, 54, 8, 10, 29, 0, 31, 0, 29, 16, 54, 27, 12, 10, 6, 27, 13})).setEventName(extra.toString());
                }
            }, decrypt_string.decrypt(new int[]{36697, 56, 61, 6, 56, 58, 45, 48, 47, 48, 45, 32, 6, 43, 60, 58, 54, 43, 61}));
        } catch (Throwable postError) {
        }
    }

    /**
     * Adds to the persisted per-source total, treating a negative stored value as 0. It then runs
     * reportStats and accumulateTotal in the same task, so both see the updated total.
     */
    public void addDuration(final String adSrc, final long duration) {
        Runnable recordWork = new Runnable() {
            @Override
            public void run() {
                long durationStat = getBannerStore().getLong(adSrc, 0L);
                if (durationStat < 0) {
                    durationStat = 0L;
                }
                durationStat += duration;
                getBannerStore().putLong(adSrc, durationStat);
                reportStats();
                accumulateTotal(duration);
            }
        };
        HandlerUtils.getHandler().post(recordWork);
    }

    /**
     * The first call sums all persisted durations, which already include the one just added; later
     * calls add only the new duration. For example, stored totals of 10 and 5 give 15, and a
     * following 3-second span gives 18. A sum of 0 is recomputed on the next call, and a read
     * failure leaves -1, to which later durations are added.
     */
    private void accumulateTotal(long duration) {
        if (totalDuration == 0) {
            try {
                Map<String, Long> durationInfo = (Map<String, Long>) getBannerStore().getAll();
                if (durationInfo != null) {
                    for (Long elapsed : durationInfo.values()) {
                        // The compound assignment narrows each long to int.
                        totalDuration += elapsed;
                    }
                }
            } catch (Throwable durationErr) {
                totalDuration = -1;
            }
        } else {
            totalDuration += duration;
        }

        DeviceInfoReporter.submitTimeSample((long) totalDuration, reportedCount);
    }
}
