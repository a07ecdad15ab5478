/*
 * Keeps a short history of recent event identifiers and per-event diagnostics for batches of
 * CacheEntry log events, writing it either back into each event's JSON data or out through
 * Logger2. All shared state is static: four LinkedLists that each keep the last ten strings, a
 * per-key counter map, success/total counters with a derived state string, and a sequence number.
 * recordDelay stamps an enqueue time that updateStats later subtracts to measure queue delay, and
 * updateStats then calls attachExtras on each event. attachExtras copies the show history and the
 * ad log into a nested JSON string. The ad log is filled only by collectAdLogs through
 * handleEvent, so attachExtras can include only ad entries recorded before it runs. reportResult,
 * reportBatch, reportDetail and reportSummary turn outcomes into counters on PreloadRegistry.stats
 * or into log lines, and do nothing when the config turns logging or stats off.
 */
package com.bytedance.sdk.component.av.yp.log;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.api.CoreConfig;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.core.BridgeFactory;
import com.bytedance.sdk.component.av.yp.dispatch.DbHelper;
import com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry;
import com.bytedance.sdk.component.av.yp.yp.stats.PlaybackStats;
import com.bytedance.sdk.component.av.yp.ut.model.CachedResponse;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /**
     * Page history, written and joined only by recordPageLog. Like the other three lists it is
     * capped at ten entries, and it is touched only inside static synchronized methods, so every
     * access holds the class lock.
     */
    private static final LinkedList<String> pageLog;
    /**
     * Click history, appended by recordClickLog when recordDelay runs on a type-0 event.
     */
    private static final LinkedList<String> clickLog;
    /**
     * Show history, appended by recordShowLog when attachExtras adds a show list to an event.
     */
    private static final LinkedList<String> showLog;
    /**
     * Ad entries built by handleEvent; recordAdLog writes them and joinAdLog reads them without
     * adding.
     */
    private static final LinkedList<String> adLog;
    /**
     * Occurrence count per key for incrementCount; entries are never removed.
     */
    private static final Map<String, Integer> counts;
    /**
     * Summary JSON built by updateState and returned by getState. It starts as a fixed string, so
     * getState never returns null before the first updateState call.
     */
    private static String state = decrypt_string.decrypt(new int[] { 22858, 63, 58, 38, 37, 43, 46, 21, 35, 36, 35, 62 });
    /**
     * Incremented by every updateState call and never reset, so it counts calls for the life of
     * the class.
     */
    private static int totalCount;
    /**
     * Incremented by updateState only when its first argument is true; always at most totalCount.
     */
    private static int successCount;
    /**
     * Batch sequence for processEvents. incrementAndGet makes the first batch 1, the second 2, and
     * so on.
     */
    private static AtomicLong sequence;

    static {
        pageLog = new LinkedList<String>();
        clickLog = new LinkedList<String>();
        showLog = new LinkedList<String>();
        adLog = new LinkedList<String>();
        counts = new HashMap<String, Integer>();
        EventReporter.totalCount = 0;
        EventReporter.successCount = 0;
        EventReporter.sequence = new AtomicLong();
    }

    /**
     * Adds the recent show history and the ad log to a type-0 event's nested JSON string under key
     * yq, when the config enables extras. Any failure, including a null data object or an
     * unparseable yq string, is caught and printed, and the event is left as it was up to that
     * point.
     */
    public static void attachExtras(CacheEntry event, ConfigContext cc) {
        final String yq = decrypt_string.decrypt(new int[] { 10231, 150, 147, 168, 146, 143, 131, 133, 150, 168, 147, 150, 131, 150 });
        try {
            // Only type-0 events carry the extras; every other type returns before showLog is
            // touched.
            if (event.type() != 0) {
                return;
            }
            if (cc.config() == null) {
                return;
            }
            if (!cc.config().isExtraEnabled()) {
                return;
            }
            final JSONObject av2 = event.data();
            final String primary = getPrimaryField(event, cc);
            // A name reported as blocked leaves the event unchanged and is not added to showLog.
            if (isBlocked(primary)) {
                return;
            }
            final String extraStr = av2.optString(yq);
            // optString gives "" for a missing key, so an absent yq value and an empty one both
            // take the else branch and get a new object.
            final boolean empty = TextUtils.isEmpty((CharSequence)extraStr);
            final String wi = decrypt_string.decrypt(new int[] { 62638, 221, 203, 192, 202, 241, 221, 219, 205, 205, 203, 221, 221, 241, 216, 207, 194, 199, 202, 241, 194, 207, 204, 203, 194, 221 });
            final String bh = decrypt_string.decrypt(new int[] { 64555, 92, 66, 71, 71, 116, 88, 78, 69, 79, 116, 71, 74, 73, 78, 71, 88 });
            if (!empty) {
                final JSONObject js = new JSONObject(extraStr);
                // The histories are added only when bh is missing. Calling attachExtras twice on
                // the same event therefore records its primary field in showLog once and keeps the
                // first lists written.
                if (TextUtils.isEmpty((CharSequence)js.optString(bh))) {
                    js.put(bh, (Object)recordShowLog(primary));
                    js.put(wi, (Object)joinAdLog());
                }
                // Written back as serialized text rather than a nested object, matching how the
                // value was read with optString and parsed. The yq string is rewritten even when
                // nothing was added.
                av2.put(yq, (Object)js.toString());
            }
            else {
                final JSONObject js = new JSONObject();
                js.put(bh, (Object)recordShowLog(primary));
                js.put(wi, (Object)joinAdLog());
                av2.put(yq, (Object)js.toString());
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends record and returns the whole window, each entry followed by the same separator. Once
     * the list holds ten entries the oldest is dropped first. With entries a..j, adding k removes
     * a and returns b through k, each with a trailing separator. A null record is kept and printed
     * by StringBuilder as the text null.
     */
    private static synchronized String recordShowLog(final String record) {
        if (EventReporter.showLog.size() >= 10L) {
            EventReporter.showLog.removeFirst();
            EventReporter.showLog.add(record);
        }
        else {
            EventReporter.showLog.add(record);
        }
        final StringBuilder sb = new StringBuilder();
        final Iterator<String> iterator = EventReporter.showLog.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next()).append(decrypt_string.decrypt(new int[] { 59626, 198 }));
        }
        return sb.toString();
    }

    /**
     * Builds a label from the primary field with one fixed prefix, or from the secondary field
     * with another prefix when the primary is empty. Returns null when both are empty, which
     * includes null events and preload or skip config types, since both getters return null there.
     */
    public static String buildTag(final CacheEntry event, final ConfigContext ctx) {
        final String primary = getPrimaryField(event, ctx);
        if (TextUtils.isEmpty((CharSequence)primary)) {
            final String secondary = getSecondaryField(event, ctx);
            if (TextUtils.isEmpty((CharSequence)secondary)) {
                return null;
            }
            return decrypt_string.decrypt(new int[] { 30067, 7, 10, 3, 22, 73 }) + getSecondaryField(event, ctx);
        }
        else {
            return decrypt_string.decrypt(new int[] { 18088, 196, 201, 202, 205, 196, 146 }) + primary;
        }
    }

    /**
     * Reads field jsonStr from a nested JSON string, for native config types only. Type-1 events
     * take the string from one key and all other types from another. A missing or malformed string
     * makes the JSONObject constructor throw (an empty string also throws). That error is logged
     * through Logger2 and null is returned, so callers that append the result see the text null.
     */
    private static String extractInnerField(final CacheEntry event, final ConfigContext cc) {
        final String jsonStr = decrypt_string.decrypt(new int[] { 24133, 54, 33, 46, 26, 54, 32, 54, 54, 44, 42, 43, 26, 44, 33 });
        if (event == null || event.data() == null) {
            return null;
        }
        if (!isNativeType(cc)) {
            return null;
        }
        final JSONObject ext = event.data();
        final String content = (event.type() == 1) ? ext.optString(decrypt_string.decrypt(new int[] { 50313, 236, 255, 236, 231, 253, 214, 236, 241, 253, 251, 232 })) : ext.optString(decrypt_string.decrypt(new int[] { 60365, 172, 169, 146, 168, 181, 185, 191, 172, 146, 169, 172, 185, 172 }));
        try {
            final JSONObject jo = new JSONObject(content);
            return jo.optString(jsonStr);
        }
        catch (JSONException e) {
            Logger2.logError(e.getMessage(), cc);
            return null;
        }
    }

    /**
     * Writes one warning line describing a single event when logging is on. Type-1 events log the
     * secondary field, the secondary count, the id and the inner field. Type-0 events log the
     * name, a nonzero duration, the id and the inner field. Other types log nothing. Any exception
     * becomes an error log instead of reaching the caller.
     */
    public static void reportDetail(final CacheEntry event, final ConfigContext cc) {
        if (cc == null) {
            return;
        }
        try {
            final CoreConfig config = cc.config();
            if (config == null) {
                return;
            }
            if (!config.isLogEnabled()) {
                return;
            }
            final String eid = event.id();
            if (!TextUtils.isEmpty((CharSequence)eid)) {
                // Counts one on the id counter for each event with a non-empty id, before the type
                // decides whether anything is logged.
                StatsCounter.add(PreloadRegistry.stats.idEventCounter(), 1, cc);
            }
            final StringBuilder msg = new StringBuilder();
            final String detail_suffix = decrypt_string.decrypt(new int[] { 36736, 221 });
            final String tag = decrypt_string.decrypt(new int[] { 64990, 129, 186, 187, 178, 187, 170, 187 });
            final byte evtType = event.type();
            if (evtType == 1) {
                // Type-1 line: getSecondaryCount gives -1 when the count cannot be read, so -1 in
                // the log means unreadable rather than none.
                msg.append(decrypt_string.decrypt(new int[] { 59546, 233, 238, 251, 238, 233, 182, 193 })).append(decrypt_string.decrypt(new int[] { 28307, 231, 234, 227, 246, 169 })).append(getSecondaryField(event, cc)).append(decrypt_string.decrypt(new int[] { 14527, 147, 214, 209, 219, 218, 199, 133 })).append(getSecondaryCount(event, cc)).append(decrypt_string.decrypt(new int[] { 56883, 31, 95, 92, 80, 82, 95, 122, 87, 9 })).append(event.id()).append(decrypt_string.decrypt(new int[] { 17803, 167, 248, 238, 248, 248, 226, 228, 229, 194, 239, 177 })).append(extractInnerField(event, cc)).append(detail_suffix);
                Logger2.logWarning(tag, msg.toString(), cc);
                return;
            }
            // Only types 1 and 0 are described; type 1 has already returned above.
            if (event.type() != 0) {
                return;
            }
            final byte playMode = event.subType();
            final String innerLabel = decrypt_string.decrypt(new int[] { 36333, 193, 205, 158, 136, 158, 158, 132, 130, 131, 164, 137, 215 });
            final String durationLabel = decrypt_string.decrypt(new int[] { 55892, 120, 116, 61, 58, 48, 49, 44, 110 });
            final String idLabel = decrypt_string.decrypt(new int[] { 61666, 206, 194, 142, 141, 129, 131, 142, 171, 134, 216 });
            final String nameLabel = decrypt_string.decrypt(new int[] { 53013, 121, 116, 119, 112, 121, 47 });
            // For subType 3 the name is read straight from data, so null data has to be caught
            // first. The else branch goes through getPrimaryField, which returns null rather than
            // throwing.
            if (playMode == 3) {
                if (event.data() == null) {
                    Logger2.logWarning(tag, decrypt_string.decrypt(new int[] { 14823, 145, 212, 184, 130, 149, 149, 136, 149 }), cc);
                    return;
                }
                final JSONObject ext = event.data();
                final String pid = ext.optString(decrypt_string.decrypt(new int[] { 99, 6, 21, 6, 13, 23 }));
                msg.append(decrypt_string.decrypt(new int[] { 36837, 147, 214, 201, 190 })).append(nameLabel).append(pid);
            }
            else {
                msg.append(decrypt_string.decrypt(new int[] { 37233, 16, 21, 81, 42 })).append(nameLabel).append(getPrimaryField(event, cc));
            }
            // getDuration returns 0 for missing data, a parse failure or an absent key, so zero is
            // treated as "no duration" and its label is skipped.
            final long duration = getDuration(cc, event);
            if (duration != 0L) {
                msg.append(durationLabel).append(duration);
            }
            msg.append(idLabel).append(event.id()).append(innerLabel).append(extractInnerField(event, cc)).append(detail_suffix);
            Logger2.logWarning(tag, msg.toString(), cc);
        }
        catch (Exception e) {
            final String err = e.getMessage();
            Logger2.logError(decrypt_string.decrypt(new int[] { 58935, 104, 83, 82, 91, 82, 67, 82, 23, 82, 69, 69, 88, 69 }), err, cc);
        }
    }

    /**
     * Counts how many times each non-empty key has been passed. The first call for a key returns
     * 1, the next returns 2, and so on. A null or empty key returns 0 and is not stored. It is
     * synchronized so two callers cannot both read the same count and write the same increment.
     */
    public static synchronized int incrementCount(final String key) {
        if (!TextUtils.isEmpty((CharSequence)key)) {
            final Integer curr = EventReporter.counts.get(key);
            if (curr == null) {
                EventReporter.counts.put(key, 1);
                return 1;
            }
            EventReporter.counts.put(key, curr + 1);
            return curr + 1;
        }
        return 0;
    }

    private static synchronized void recordAdLog(final String adData) {
        // Same ten-entry window as the other histories: at size ten the oldest entry is removed
        // before the new one is added.
        if (EventReporter.adLog.size() >= 10L) {
            EventReporter.adLog.removeFirst();
            EventReporter.adLog.add(adData);
        }
        else {
            EventReporter.adLog.add(adData);
        }
    }

    /**
     * Runs only when the config enables stats. It records the time from the event's creation to
     * now, and stamps the enqueue time that updateStats later measures against. For a type-0 event
     * with extras enabled, it also adds the click history under key wi. Every exception is
     * swallowed, so a malformed wi string silently leaves the event without a click list.
     */
    public static void recordDelay(final CacheEntry event, final ConfigContext cc) {
        final String wi = decrypt_string.decrypt(new int[] { 6676, 117, 112, 75, 113, 108, 96, 102, 117, 75, 112, 117, 96, 117 });
        if (cc == null) {
            return;
        }
        if (cc.config() == null) {
            return;
        }
        if (!cc.config().isStatsEnabled()) {
            return;
        }
        try {
            // Example: createTime 1000 and now 1250 records 250 ms into PreloadRegistry.stats.
            final long duration = System.currentTimeMillis() - event.createTime();
            PreloadRegistry.stats.record(duration);
            // Stamped before the type filter, so every event type gets an enqueue time and is
            // counted by updateStats, not only type-0 events.
            event.setEnqueueTime(System.currentTimeMillis());
            if (event.type() != 0) {
                return;
            }
            if (cc.config() == null) {
                return;
            }
            if (!cc.config().isExtraEnabled()) {
                return;
            }
            final String primary = getPrimaryField(event, cc);
            if (isBlocked(primary)) {
                return;
            }
            final JSONObject av2 = event.data();
            final String extraStr = event.data().optString(wi);
            final boolean empty = TextUtils.isEmpty((CharSequence)extraStr);
            final String clicks = decrypt_string.decrypt(new int[] { 50927, 156, 142, 153, 138, 176, 156, 154, 140, 140, 138, 156, 156, 176, 131, 142, 141, 138, 131, 156 });
            if (!empty) {
                final JSONObject js = new JSONObject(extraStr);
                // As in attachExtras, an existing clicks list is kept and clickLog is not appended
                // again for this event.
                if (TextUtils.isEmpty((CharSequence)js.optString(clicks))) {
                    js.put(clicks, (Object)recordClickLog(primary));
                }
                av2.put(wi, (Object)js.toString());
            }
            else {
                final JSONObject js = new JSONObject();
                js.put(clicks, (Object)recordClickLog(primary));
                av2.put(wi, (Object)js.toString());
            }
        }
        catch (Exception ignored) {
            // failures are silently ignored here
        }
    }

    /**
     * Appends clickData to the ten-entry click window and returns all entries, oldest first, each
     * followed by the separator.
     */
    private static synchronized String recordClickLog(final String clickData) {
        if (EventReporter.clickLog.size() >= 10L) {
            EventReporter.clickLog.removeFirst();
            EventReporter.clickLog.add(clickData);
        }
        else {
            EventReporter.clickLog.add(clickData);
        }
        final StringBuilder sb = new StringBuilder();
        final Iterator<String> iterator = EventReporter.clickLog.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next()).append(decrypt_string.decrypt(new int[] { 56958, 82 }));
        }
        return sb.toString();
    }

    /**
     * Public counterpart of the other histories for pages: append, drop the oldest beyond ten, and
     * return the joined window.
     */
    public static synchronized String recordPageLog(final String pageData) {
        if (EventReporter.pageLog.size() >= 10L) {
            EventReporter.pageLog.removeFirst();
            EventReporter.pageLog.add(pageData);
        }
        else {
            EventReporter.pageLog.add(pageData);
        }
        final StringBuilder sb = new StringBuilder();
        final Iterator<String> iterator = EventReporter.pageLog.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next()).append(decrypt_string.decrypt(new int[] { 36464, 92 }));
        }
        return sb.toString();
    }

    /**
     * Returns one field from the nested JSON string under jsonStr. It returns null for a null
     * event or data, for preload or skip config types, for an empty string, or when parsing fails.
     * handleEvent uses the result as the middle part of an ad-log entry, where null becomes the
     * text null.
     */
    public static String getExtraField(final CacheEntry event, final ConfigContext cc) {
        final String jsonStr = decrypt_string.decrypt(new int[] { 18174, 146, 145, 153, 161, 155, 134, 138, 140, 159 });
        if (event == null || event.data() == null) {
            return null;
        }
        if (isPreloadType(cc)) {
            return null;
        }
        if (isSkipType(cc)) {
            return null;
        }
        final String content = event.data().optString(jsonStr);
        if (TextUtils.isEmpty((CharSequence)content)) {
            return null;
        }
        try {
            final JSONObject jo = new JSONObject(content);
            return jo.optString(decrypt_string.decrypt(new int[] { 577, 51, 36, 48, 30, 40, 37 }));
        }
        catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isDrawType(final ConfigContext cc) {
        // False for a null context; otherwise an exact match of typeName against a fixed name.
        // TextUtils.equals also handles a null typeName.
        return cc != null && TextUtils.equals((CharSequence)cc.typeName(), (CharSequence)decrypt_string.decrypt(new int[] { 39156, 132, 149, 154, 147, 152, 145 }));
    }

    public static boolean isRealtimeEvent(final CacheEntry event) {
        // True only for the type/category pair 0/2; null gives false.
        return event != null && (event.type() == 0 && event.category() == 2);
    }

    public static boolean isValidType(final int event) {
        // Accepts exactly the values 1 and 2.
        return event == 2 || event == 1;
    }

    /**
     * Returns an int field from the nested JSON string under a fixed key. It returns 0 for a null
     * event or data, for a malformed string, or when the field is absent, because optInt defaults
     * to 0. reportBatch reads 0 as "no count" and leaves it out.
     */
    public static synchronized int getStoredInt(final CacheEntry event, final ConfigContext cc) {
        try {
            if (event != null && event.data() != null) {
                final JSONObject js = event.data();
                final String jsStr = js.optString(decrypt_string.decrypt(new int[] { 5757, 28, 25, 34, 24, 5, 9, 15, 28, 34, 25, 28, 9, 28 }));
                final JSONObject json = new JSONObject(jsStr);
                return json.optInt(decrypt_string.decrypt(new int[] { 39794, 1, 22, 25, 45, 23, 4, 23, 28, 6, 45, 1, 23, 30, 20, 45, 17, 29, 7, 28, 6 }));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Chooses the key by subType: subType 3 reads one field and every other subType reads another.
     * It returns null for a null event or data and for preload or skip config types. A missing key
     * gives "" from optString, so callers test with TextUtils.isEmpty rather than for null.
     */
    public static String getPrimaryField(final CacheEntry event, final ConfigContext cc) {
        final String pid = decrypt_string.decrypt(new int[] { 40193, 100, 119, 100, 111, 117 });
        final String sid = decrypt_string.decrypt(new int[] { 47792, 220, 209, 210, 213, 220 });
        if (event != null && event.data() != null) {
            if (isPreloadType(cc)) {
                return null;
            }
            if (isSkipType(cc)) {
                return null;
            }
            if (event.subType() == 3) {
                return event.data().optString(pid);
            }
            return event.data().optString(sid);
        }
        return null;
    }

    /**
     * Returns -1 for a null event or data, for any type other than 1, and for a malformed nested
     * string. A readable object without the count field gives optInt's 0, so -1 and 0 mean
     * different things.
     */
    public static int getSecondaryCount(final CacheEntry event, final ConfigContext cc) {
        final String jsonStr = decrypt_string.decrypt(new int[] { 11701, 208, 195, 208, 219, 193, 234, 208, 205, 193, 199, 212 });
        if (event == null || event.data() == null) {
            return -1;
        }
        if (event.type() != 1) {
            return -1;
        }
        final JSONObject ext = event.data();
        final String content = ext.optString(jsonStr);
        try {
            final JSONObject json = new JSONObject(content);
            return json.optInt(decrypt_string.decrypt(new int[] { 61914, 169, 174, 187, 174, 169, 133, 179, 180, 190, 191, 162 }));
        }
        catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Joins the ad window without adding to it. Synchronized with recordAdLog, so it never reads
     * the list mid-update.
     */
    private static synchronized String joinAdLog() {
        final StringBuilder sb = new StringBuilder();
        final Iterator<String> iterator = EventReporter.adLog.iterator();
        while (iterator.hasNext()) {
            sb.append(iterator.next()).append(decrypt_string.decrypt(new int[] { 11993, 245 }));
        }
        return sb.toString();
    }

    public static boolean isVariantB(final CacheEntry event) {
        // True only for the type/category pair 2/3.
        return event != null && (event.type() == 2 && event.category() == 3);
    }

    /**
     * Same null, preload and skip rules as getPrimaryField, but always reads the same key
     * regardless of subType.
     */
    public static String getSecondaryField(final CacheEntry event, final ConfigContext cc) {
        final String sid = decrypt_string.decrypt(new int[] { 50627, 183, 186, 179, 166 });
        if (event == null || event.data() == null) {
            return null;
        }
        if (isPreloadType(cc)) {
            return null;
        }
        if (isSkipType(cc)) {
            return null;
        }
        return event.data().optString(sid);
    }

    /**
     * True only when both lists are non-empty, have equal size, and every remote entry has a
     * same-event match in local. Matching is not one-to-one: remote [A, A] against local [A, B]
     * returns true, because both copies of A find the single local A. A null element makes
     * isSameEvent return false, which leads to a false result rather than an exception.
     */
    public static boolean matchesAll(final List<CacheEntry> remote, final List<CacheEntry> local, final ConfigContext cc) {
        if (remote == null || local == null) {
            return false;
        }
        try {
            final int remoteSize = remote.size();
            final int localSize = local.size();
            if (remoteSize != 0 && localSize != 0 && remoteSize == localSize) {
                for (final CacheEntry event : remote) {
                    if (!containsMatch(local, event)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        catch (Exception e) {
            Logger2.logError(decrypt_string.decrypt(new int[] { 58530 }) + e.getMessage(), cc);
            return false;
        }
    }

    public static boolean isSkipType(final ConfigContext cc) {
        // Config types matching this name make the field getters return null and make reportBatch
        // and reportSummary stop early.
        return cc != null && TextUtils.equals((CharSequence)cc.typeName(), (CharSequence)decrypt_string.decrypt(new int[] { 25618, 98, 117, 126, 77, 127, 119, 118, 123, 115, 102, 123, 125, 124 }));
    }

    public static boolean isTypeOneTwo(final CacheEntry event) {
        // True only for the type/category pair 1/2.
        return event != null && (event.type() == 1 && event.category() == 2);
    }

    public static boolean isPreloadType(final ConfigContext cc) {
        // Checked alongside isSkipType everywhere a field is read, with the same effect.
        return cc != null && TextUtils.equals((CharSequence)cc.typeName(), (CharSequence)decrypt_string.decrypt(new int[] { 40778, 41, 57, 32, 21, 39, 47, 46, 35, 43, 62, 35, 37, 36 }));
    }

    public static boolean isInteractiveType(final ConfigContext cc) {
        // True when the context is either the native or the draw type; reportEvent logs only for
        // these.
        return isNativeType(cc) || isDrawType(cc);
    }

    public static boolean isPreloadEvent(final CacheEntry event) {
        // True only for the type/category pair 3/2.
        return event != null && (event.type() == 3 && event.category() == 2);
    }

    public static boolean isTypeOneThree(final CacheEntry event) {
        // True only for the type/category pair 1/3.
        return event != null && (event.type() == 1 && event.category() == 3);
    }

    /**
     * Linear scan, stopping at the first entry isSameEvent accepts.
     */
    private static boolean containsMatch(final List<CacheEntry> list, final CacheEntry target) {
        for (final CacheEntry e : list) {
            if (isSameEvent(e, target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two entries match when category, type and a non-empty id are all equal. Entries with an
     * empty or null id never match, not even themselves, so such entries always make matchesAll
     * return false.
     */
    private static boolean isSameEvent(final CacheEntry e1, final CacheEntry e2) {
        if (e1 == null || e2 == null) {
            return false;
        }
        if (e1.category() != e2.category()) {
            return false;
        }
        if (e1.type() != e2.type()) {
            return false;
        }
        final String id1 = e1.id();
        final String id2 = e2.id();
        if (TextUtils.isEmpty((CharSequence)id1) || TextUtils.isEmpty((CharSequence)id2)) {
            return false;
        }
        return TextUtils.equals((CharSequence)id1, (CharSequence)id2);
    }

    /**
     * Adds the same batch sequence number, the current time and, when dbHelper gives a path, the
     * path with the database open state, into each event's nested JSON string under flagKey. A
     * batch is skipped when its first element is non-null and not type 0; a null first element
     * still lets the loop run. Events that are null, have no data or lack the flagKey string are
     * passed over. Because the catch wraps the whole loop, one malformed flagKey string stops the
     * events after it from being stamped.
     */
    public static void processEvents(final List<CacheEntry> events, final String cacheKey, final DbHelper dbHelper) {
        final String flagKey = decrypt_string.decrypt(new int[] { 28871, 166, 163, 152, 162, 191, 179, 181, 166, 152, 163, 166, 179, 166 });
        if (events == null) {
            return;
        }
        try {
            if (events.size() == 0) {
                return;
            }
            final CacheEntry first = events.get(0);
            if (first != null && first.type() != 0) {
                return;
            }
            // Taken once per batch, so every event in one call gets the same number, and the next
            // batch gets the next one.
            final long seq = EventReporter.sequence.incrementAndGet();
            for (final CacheEntry evt : events) {
                if (evt == null) {
                    continue;
                }
                final JSONObject data = evt.data();
                if (data == null) {
                    continue;
                }
                final String flagStr = data.optString(flagKey);
                if (TextUtils.isEmpty((CharSequence)flagStr)) {
                    continue;
                }
                final JSONObject body = new JSONObject(flagStr);
                final String seqKey = decrypt_string.decrypt(new int[] { 57523, 198, 195, 223, 220, 210, 215, 236, 208, 220, 198, 221, 199 });
                body.put(seqKey, seq);
                final String tsKey = decrypt_string.decrypt(new int[] { 60614, 179, 182, 170, 169, 167, 162, 153, 178, 181 });
                body.put(tsKey, System.currentTimeMillis());
                if (dbHelper != null) {
                    final String dbPath = dbHelper.getPath();
                    final boolean dbState = dbHelper.isOpen();
                    if (!TextUtils.isEmpty((CharSequence)dbPath)) {
                        final String dbKey = decrypt_string.decrypt(new int[] { 16578, 166, 167, 174, 167, 182, 167, 157, 175, 177, 165 });
                        // The value is the path, a fixed label and the boolean as text, for
                        // example the path followed by the label and true.
                        body.put(dbKey, dbPath + decrypt_string.decrypt(new int[] { 52392, 136, 219, 221, 203, 203, 205, 219, 219, 146 }) + dbState);
                    }
                }
                // Stored back as serialized text, the same form it was read in.
                data.put(flagKey, (Object)body.toString());
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Writes timeKey with t and two key/value pairs into a type-0 event's nested JSON string under
     * flagKey. A null event, another type, null data or a missing flag string returns without
     * change. Any failure is printed, and the stored string stays as it was because it is only
     * replaced on the last step.
     */
    public static void stampAndSend(final CacheEntry evt, final String timeKey, final long t, final String firstKey, final String firstValue, final String secondKey, final String secondValue) {
        final String flagKey = decrypt_string.decrypt(new int[] { 1376, 1, 4, 63, 5, 24, 20, 18, 1, 63, 4, 1, 20, 1 });
        try {
            if (evt == null) {
                return;
            }
            if (evt.type() != 0) {
                return;
            }
            final JSONObject data = evt.data();
            if (data == null) {
                return;
            }
            final String flagStr = data.optString(flagKey);
            if (TextUtils.isEmpty((CharSequence)flagStr)) {
                return;
            }
            final JSONObject body = new JSONObject(flagStr);
            body.put(timeKey, t);
            body.put(firstKey, (Object)firstValue);
            body.put(secondKey, (Object)secondValue);
            data.put(flagKey, (Object)body.toString());
        }
        catch (Throwable t2) {
            t2.printStackTrace();
        }
    }

    /**
     * Returns a fixed default, not null, when the object is null, when the config type is preload
     * or skip, when the nested string is empty, or when it fails to parse. Otherwise it returns
     * the parsed field, which is "" when that field is absent.
     */
    public static String extractFieldFromObject(final JSONObject obj, final ConfigContext cc) {
        final String default_val = decrypt_string.decrypt(new int[] { 7498 });
        if (obj == null) {
            return default_val;
        }
        if (isPreloadType(cc)) {
            return default_val;
        }
        if (isSkipType(cc)) {
            return default_val;
        }
        final String content = obj.optString(decrypt_string.decrypt(new int[] { 536, 116, 119, 127, 71, 125, 96, 108, 106, 121 }));
        if (TextUtils.isEmpty((CharSequence)content)) {
            return default_val;
        }
        try {
            final JSONObject jo = new JSONObject(content);
            return jo.optString(decrypt_string.decrypt(new int[] { 50001, 35, 56, 37 }));
        }
        catch (JSONException e) {
            e.printStackTrace();
            return default_val;
        }
    }

    /**
     * When stats are enabled, an event with a nonzero enqueue time adds its queue delay to the
     * sample count and to the getPeakValue total, and gets a send time. Events never stamped by
     * recordDelay keep enqueueTime 0 and are not sampled. Every non-null event then goes through
     * attachExtras. Example: enqueueTime 5000 and now 5300 adds 300 to the total and 1 to the
     * count.
     */
    public static void updateStats(final List<CacheEntry> events, final int e, final ConfigContext cc) {
        try {
            if (cc.config().isStatsEnabled()) {
                for (final CacheEntry event : events) {
                    if (event != null && event.enqueueTime() != 0L) {
                        final long delay = System.currentTimeMillis() - event.enqueueTime();
                        final PlaybackStats stats = PreloadRegistry.stats;
                        stats.getSampleCount().incrementAndGet();
                        stats.getPeakValue().getAndAdd(delay);
                        event.setSendTime(System.currentTimeMillis());
                    }
                    if (event == null) {
                        continue;
                    }
                    attachExtras(event, cc);
                }
                // Counts the full list size, including null entries skipped above.
                PreloadRegistry.stats.processedEventCount().getAndAdd(events.size());
            }
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public static boolean isNativeType(final ConfigContext cc) {
        // The native type also enables extractInnerField and is one of the two types
        // isInteractiveType accepts.
        return cc != null && TextUtils.equals((CharSequence)cc.typeName(), (CharSequence)decrypt_string.decrypt(new int[] { 22858, 41, 57, 32 }));
    }

    /**
     * Logs an info line with one field of eventData, the batch response code and typeValue. It
     * runs only for native or draw config types with logging on; a null context or config returns
     * quietly.
     */
    public static void reportEvent(final JSONObject eventData, final CachedResponse batch, final ConfigContext cc, final int typeValue) {
        if (cc == null) {
            return;
        }
        final CoreConfig config = cc.config();
        if (config == null) {
            return;
        }
        if (!config.isLogEnabled()) {
            return;
        }
        if (!isInteractiveType(cc)) {
            return;
        }
        final String msg = decrypt_string.decrypt(new int[] { 46675, 63, 60, 52, 12, 32, 59, 60, 36, 12, 34, 38, 54, 33, 42, 115, 105 }) + eventData.optString(decrypt_string.decrypt(new int[] { 21888, 236, 225, 226, 229, 236 })) + decrypt_string.decrypt(new int[] { 55475, 147, 195, 193, 218, 220, 193, 218, 199, 202, 137 }) + (int)batch.code() + decrypt_string.decrypt(new int[] { 38695, 7, 85, 66, 83, 85, 94, 29 }) + typeValue;
        Logger2.logInfo(msg, cc);
    }

    /**
     * Builds one warning line for the whole batch when logging is on and the type is not preload
     * or skip. Type-0 entries add either the subType-3 name, or the duration and name plus the
     * stored count when it is nonzero. Type-1 entries add the secondary count and name. Other
     * types add nothing. The line ends with the type name for e2, cacheKey and the list size.
     */
    public static void reportBatch(final List<CacheEntry> events, final int e2, final String cacheKey, final ConfigContext cc) {
        if (cc == null) {
            return;
        }
        final CoreConfig config = cc.config();
        if (config == null) {
            return;
        }
        if (!config.isLogEnabled()) {
            return;
        }
        if (events == null) {
            return;
        }
        if (isPreloadType(cc)) {
            return;
        }
        if (isSkipType(cc)) {
            return;
        }
        final StringBuilder info = new StringBuilder();
        boolean isPlay = false;
        for (final CacheEntry evt : events) {
            if (evt.type() == 0) {
                final JSONObject ext = evt.data();
                // Starts from getPrimaryField, but subType-3 entries with data replace it with a
                // field read straight from data.
                String eventName = getPrimaryField(evt, cc);
                if (evt.subType() == 3) {
                    if (ext != null) {
                        eventName = ext.optString(decrypt_string.decrypt(new int[] { 5171, 86, 69, 86, 93, 71 }));
                    }
                    info.append(decrypt_string.decrypt(new int[] { 5043, 147, 232, 197, 128, 137 })).append(eventName).append(decrypt_string.decrypt(new int[] { 21384, 213, 168 }));
                }
                else {
                    final long duration = getDuration(cc, evt);
                    final int count = getStoredInt(evt, cc);
                    info.append(decrypt_string.decrypt(new int[] { 30090, 170, 209 })).append(duration).append(decrypt_string.decrypt(new int[] { 37843, 140 })).append(eventName);
                    if (count == 0) {
                        info.append(decrypt_string.decrypt(new int[] { 21384, 213, 168 }));
                    }
                    else {
                        info.append(decrypt_string.decrypt(new int[] { 37843, 140 })).append(count).append(decrypt_string.decrypt(new int[] { 21384, 213, 168 }));
                    }
                }
                // Set by any type-0 entry; it chooses which of the two fixed prefixes the line
                // gets.
                isPlay = true;
            }
            else {
                if (evt.type() != 1) {
                    continue;
                }
                final String eventName = getSecondaryField(evt, cc);
                final int count2 = getSecondaryCount(evt, cc);
                info.append(decrypt_string.decrypt(new int[] { 30090, 170, 209 })).append(count2).append(decrypt_string.decrypt(new int[] { 37843, 140 })).append(eventName).append(decrypt_string.decrypt(new int[] { 21384, 213, 168 }));
            }
        }
        final String tag = decrypt_string.decrypt(new int[] { 39499, 20, 62, 59, 39, 36, 42, 47 });
        final String suffix = decrypt_string.decrypt(new int[] { 5586, 254 });
        final String end = decrypt_string.decrypt(new int[] { 58827, 231, 191, 164, 191, 170, 167, 241 });
        if (isPlay) {
            Logger2.logWarning(tag, decrypt_string.decrypt(new int[] { 64794, 123, 126, 105, 32 }) + info + getTypeName(e2) + suffix + cacheKey + end + events.size(), cc);
        }
        else {
            Logger2.logWarning(tag, decrypt_string.decrypt(new int[] { 38401, 114, 117, 96, 117, 114, 59 }) + info + getTypeName(e2) + suffix + cacheKey + end + events.size(), cc);
        }
    }

    public static boolean isTypeZeroOne(final CacheEntry event) {
        return event != null && (event.type() == 0 && event.category() == 1);
    }

    /**
     * Adds one ad-log entry for a type-0 event when extras are enabled. The entry is the primary
     * field, the extra field and cacheKey joined by the same separator; a null part appears as the
     * text null. Blocked names add nothing.
     */
    private static void handleEvent(final CacheEntry event, final String cacheKey, final CoreConfig config, final ConfigContext cc) {
        final String primary = getPrimaryField(event, cc);
        if (isBlocked(primary)) {
            return;
        }
        final String extra = getExtraField(event, cc);
        if (event.type() == 0 && config.isExtraEnabled()) {
            final String sep = decrypt_string.decrypt(new int[] { 33285, 90 });
            recordAdLog(primary + sep + extra + sep + cacheKey);
        }
    }

    /**
     * Names the batch only from its first element's type and category. The pairs 0/1, 0/2, 1/2 and
     * 1/3 each have a fixed name; every other pair, an empty list, a null list or a null first
     * element gives null.
     */
    public static String getEventName(final List<CacheEntry> events) {
        if (events == null || events.size() == 0) {
            return null;
        }
        final CacheEntry evt = events.get(0);
        if (evt == null) {
            return null;
        }
        final byte type = evt.type();
        final byte play = evt.category();
        if (type == 0 && play == 1) {
            return decrypt_string.decrypt(new int[] { 46383, 67, 64, 72, 71, 70, 72, 71, 95, 93, 70, 64, 93, 70, 91, 86 });
        }
        if (type == 0 && play == 2) {
            return decrypt_string.decrypt(new int[] { 18545, 16, 21, 20, 7, 20, 31, 5 });
        }
        if (type == 1 && play == 2) {
            return decrypt_string.decrypt(new int[] { 44166, 234, 233, 225, 245, 242, 231, 242, 245 });
        }
        if (type == 1 && play == 3) {
            return decrypt_string.decrypt(new int[] { 11179, 199, 196, 204, 216, 223, 202, 223, 216, 201, 202, 223, 200, 195 });
        }
        return null;
    }

    /**
     * Reads a long from the nested JSON string under key k. It gives 0 for a null event or data
     * and for an absent field, since optLong defaults to 0. A malformed or missing string makes
     * the constructor throw; that is logged through Logger2 and 0 is returned.
     */
    public static long getDuration(final ConfigContext cc, final CacheEntry event) {
        final String k = decrypt_string.decrypt(new int[] { 58162, 83, 86, 109, 87, 74, 70, 64, 83, 109, 86, 83, 70, 83 });
        final String duration = decrypt_string.decrypt(new int[] { 29040, 3, 20, 27, 47, 21, 6, 21, 30, 4, 47, 25, 30, 20, 21, 8 });
        if (event == null || event.data() == null) {
            return 0L;
        }
        try {
            final JSONObject ext = event.data();
            final String js = ext.optString(k);
            final JSONObject json = new JSONObject(js);
            return json.optLong(duration);
        }
        catch (Exception e) {
            Logger2.logError(e.getMessage(), cc);
            return 0L;
        }
    }

    /**
     * Counts one call, and one success when k1 is true, then rebuilds the state JSON. The JSON
     * holds k1, both counters, k2 to k6 and a summary of the config registered under name k15.
     * Example: calls with true, false, true leave successCount 2 and totalCount 3. When building
     * the JSON throws, state becomes a fixed string, but the counters keep the increments already
     * made.
     */
    public static void updateState(final boolean k1, final int k2, final String k3, final String k4, final int k5, final String k6) {
        final String k7 = decrypt_string.decrypt(new int[] { 11760, 131, 133, 147 });
        final String k8 = decrypt_string.decrypt(new int[] { 43111, 20, 4, 9, 19 });
        final String k9 = decrypt_string.decrypt(new int[] { 9498, 123, 121, 116, 110 });
        final String k10 = decrypt_string.decrypt(new int[] { 58136, 123, 119, 124, 125 });
        final String k11 = decrypt_string.decrypt(new int[] { 43563, 89, 78, 90, 66, 79 });
        final String k12 = decrypt_string.decrypt(new int[] { 28351, 211, 218, 209, 133 });
        final String k13 = decrypt_string.decrypt(new int[] { 22569, 91, 64, 93 });
        final String k14 = decrypt_string.decrypt(new int[] { 53096, 5, 27, 15 });
        final String k15 = decrypt_string.decrypt(new int[] { 17838, 205, 221, 196 });
        final String k16 = decrypt_string.decrypt(new int[] { 25560, 173, 170, 180 });
        EventReporter.totalCount++;
        if (k1) {
            EventReporter.successCount++;
        }
        try {
            final JSONObject json = new JSONObject();
            json.put(k7, k1);
            json.put(k8, EventReporter.successCount);
            json.put(k9, EventReporter.totalCount);
            json.put(k10, k2);
            json.put(k11, (Object)k4);
            json.put(k12, k5);
            json.put(k13, (Object)k6);
            json.put(k14, (Object)k3);
            // The config is looked up by the fixed name k15, not from a ConfigContext. A missing
            // config stores fallback text k17 instead of a summary.
            final CoreConfig config = BridgeFactory.get(k15).getConfig();
            final String k17 = decrypt_string.decrypt(new int[] { 33404, 25, 17, 12, 8, 5, 9, 14, 16 });
            if (config != null) {
                json.put(k16, (Object)config.options().summary());
            }
            else {
                json.put(k16, (Object)k17);
            }
            EventReporter.state = json.toString();
        }
        catch (Exception exc) {
            EventReporter.state = decrypt_string.decrypt(new int[] { 5811, 198, 221, 216, 221, 220, 196, 221, 236, 217, 192, 220, 221 });
        }
    }

    public static String getState() {
        return EventReporter.state;
    }

    /**
     * Logs a warning summarizing one event: the secondary field with its count, the primary field
     * with its duration, and the name for etype. Each field part appears only when that field is
     * non-empty. The config comes from BridgeFactory by the context's typeName rather than from
     * cc.config(), and null or disabled logging stops it.
     */
    public static void reportSummary(final int etype, final CacheEntry event, final ConfigContext cc) {
        if (isPreloadType(cc)) {
            return;
        }
        if (cc == null) {
            return;
        }
        if (isSkipType(cc)) {
            return;
        }
        final CoreConfig config = BridgeFactory.get(cc.typeName()).getConfig();
        if (config == null) {
            return;
        }
        if (!config.isLogEnabled()) {
            return;
        }
        final StringBuilder result = new StringBuilder();
        final String secondary = getSecondaryField(event, cc);
        if (!TextUtils.isEmpty((CharSequence)secondary)) {
            result.append(decrypt_string.decrypt(new int[] { 30533, 49, 60, 53, 32, 127 })).append(secondary).append(decrypt_string.decrypt(new int[] { 32561, 110 })).append(getSecondaryCount(event, cc));
        }
        final String primary = getPrimaryField(event, cc);
        if (!TextUtils.isEmpty((CharSequence)primary)) {
            result.append(decrypt_string.decrypt(new int[] { 49880, 180, 185, 186, 189, 180, 226 })).append(primary).append(decrypt_string.decrypt(new int[] { 32561, 110 })).append(getDuration(cc, event));
        }
        result.append(decrypt_string.decrypt(new int[] { 43937, 141, 129, 204, 196, 210, 210, 192, 198, 196, 155 })).append(getTypeName(etype));
        Logger2.logWarning(decrypt_string.decrypt(new int[] { 39012, 59, 23, 5, 18, 1 }), result.toString(), cc);
    }

    /**
     * With stats enabled, logs the time since start and adds it to PreloadRegistry.stats. Code 200
     * adds to the success duration, request and event totals and to the sent count. Code -1 counts
     * the events as no-response, and any other code counts them as failed. Both failure kinds add
     * to the fail duration and fail request count. Example: start 10000 and now 10450 gives 450.
     */
    public static void reportResult(final int code, final List<CacheEntry> events, final long start, final ConfigContext cc) {
        if (cc == null) {
            return;
        }
        if (cc.config().isStatsEnabled()) {
            final long duration = System.currentTimeMillis() - start;
            Logger2.logInfo(decrypt_string.decrypt(new int[] { 29042, 7, 2, 30, 29, 19, 22, 49, 29, 1, 6, 72 }) + duration, cc);
            if (code == 200) {
                final PlaybackStats stats = PreloadRegistry.stats;
                stats.successDuration().getAndAdd(duration);
                stats.successRequestCount().incrementAndGet();
                stats.successEventCount().getAndAdd(events.size());
                stats.sentEventCount().getAndAdd(events.size());
            }
            else {
                Logger2.logError(decrypt_string.decrypt(new int[] { 25598, 211, 211, 211, 211, 211, 211, 211, 191, 154, 170, 150, 140, 155, 159, 154, 222, 157, 145, 154, 155, 222, 151, 141, 222 }) + code + decrypt_string.decrypt(new int[] { 38409, 41, 108, 123, 123, 102, 123, 41, 41, 36, 36, 36, 36, 36, 36, 36, 36, 36, 36, 36, 36 }), cc);
                if (code == -1) {
                    PreloadRegistry.stats.noResponseEventCount().getAndAdd(events.size());
                }
                else {
                    PreloadRegistry.stats.failedEventCount().getAndAdd(events.size());
                }
                final PlaybackStats stats = PreloadRegistry.stats;
                stats.failDuration().getAndAdd(duration);
                stats.failRequestCount().incrementAndGet();
            }
        }
    }

    /**
     * Reads and removes a show count from a single-event batch, so each count is returned once.
     * The event must be non-null, category 1 and type 0 with data. The nested string under EXT_OBJ
     * is read from inside OUTER_EXTS when that object exists, otherwise from data itself. Example:
     * a stored count of 3 returns 3 and deletes the key, so a second call returns 0. Any other
     * batch shape, a zero count or a parse failure returns 0 and leaves data unchanged.
     */
    public static int consumeCount(final List<CacheEntry> events, final ConfigContext cc) {
        final String SHOW_COUNT_KEY = decrypt_string.decrypt(new int[] { 28830, 247, 240, 240, 251, 236, 193, 255, 238, 238, 247, 250 });
        final String OUTER_EXTS = decrypt_string.decrypt(new int[] { 50757, 53, 36, 55, 36, 40, 54 });
        final String EXT_OBJ = decrypt_string.decrypt(new int[] { 63929, 216, 221, 230, 220, 193, 205, 203, 216, 230, 221, 216, 205, 216 });
        if (events == null) {
            return 0;
        }
        if (events.size() != 1) {
            return 0;
        }
        try {
            final CacheEntry event = events.get(0);
            if (event == null) {
                return 0;
            }
            if (event.category() != 1) {
                return 0;
            }
            final JSONObject data = event.data();
            if (data == null) {
                return 0;
            }
            if (event.type() != 0) {
                return 0;
            }
            final JSONObject exts_outer = data.optJSONObject(OUTER_EXTS);
            String in_ext_json = null;
            if (exts_outer == null) {
                in_ext_json = data.optString(EXT_OBJ);
            }
            else {
                in_ext_json = exts_outer.optString(EXT_OBJ);
            }
            // An absent EXT_OBJ gives "" from optString, which the constructor rejects. The catch
            // below then returns 0.
            final JSONObject ext_obj = new JSONObject(in_ext_json);
            final int count = ext_obj.optInt(SHOW_COUNT_KEY, 0);
            if (count == 0) {
                return 0;
            }
            // Removing the key before writing back is what makes the count readable only once.
            ext_obj.remove(SHOW_COUNT_KEY);
            // Written back to the same level it was read from, so the stored layout of the event
            // does not change.
            if (exts_outer == null) {
                data.put(EXT_OBJ, (Object)ext_obj.toString());
            }
            else {
                exts_outer.put(EXT_OBJ, (Object)ext_obj.toString());
                data.put(OUTER_EXTS, (Object)exts_outer);
            }
            Logger2.logInfo(decrypt_string.decrypt(new int[] { 27217, 56, 63, 63, 52, 35, 14, 48, 33, 33, 56, 53, 107 }) + count, cc);
            return count;
        }
        catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Feeds handleEvent for each non-null event when the config enables both stats and extras.
     * This is what fills the ad log that attachExtras later joins. Exceptions, including a null
     * context, are logged instead of thrown.
     */
    public static void collectAdLogs(final List<CacheEntry> events, final String cacheKey, final ConfigContext cc) {
        try {
            final CoreConfig config = cc.config();
            if (config == null) {
                return;
            }
            if (!config.isStatsEnabled()) {
                return;
            }
            if (events == null) {
                return;
            }
            if (!config.isExtraEnabled()) {
                return;
            }
            for (final CacheEntry event : events) {
                if (event == null) {
                    continue;
                }
                handleEvent(event, cacheKey, config, cc);
            }
        }
        catch (Exception exception) {
            Logger2.logError(exception.getMessage(), cc);
        }
    }

    public static boolean isBlocked(final String eventName) {
        return false;
    }

    /**
     * The name of the event's type code, as getTypeName gives it; null for a null event.
     */
    public static String getEventType(final CacheEntry event, final ConfigContext cc) {
        return event == null ? null : getTypeName(event.type());
    }

    /**
     * Maps the codes 1 to 7 to fixed names and any other value to a default name, so it never
     * returns null. reportBatch, reportSummary and getEventType pass their type codes through it.
     */
    public static String getTypeName(final int type) {
        switch (type) {
            case 5: {
                return decrypt_string.decrypt(new int[] { 44774, 149, 131, 148, 144, 131, 148, 198, 132, 147, 149, 159 });
            }
            case 7: {
                return decrypt_string.decrypt(new int[] { 28208, 94, 85, 68, 16, 85, 66, 66, 95, 66 });
            }
            case 1: {
                return decrypt_string.decrypt(new int[] { 24643, 37, 47, 54, 48, 43, 99, 44, 45, 32, 38 });
            }
            case 2: {
                return decrypt_string.decrypt(new int[] { 23982, 200, 194, 219, 221, 198, 142, 195, 203, 195, 193, 220, 215, 142, 202, 204 });
            }
            case 3: {
                return decrypt_string.decrypt(new int[] { 17945, 127, 117, 108, 106, 113, 57, 116, 124, 116, 118, 107, 96 });
            }
            case 4: {
                return decrypt_string.decrypt(new int[] { 15948, 34, 41, 59, 108, 41, 58, 41, 34, 56 });
            }
            case 6: {
                return decrypt_string.decrypt(new int[] { 17046, 243, 251, 230, 226, 239, 182, 251, 243, 229, 229, 247, 241, 243 });
            }
            default: {
                return decrypt_string.decrypt(new int[] { 23636, 48, 49, 50, 53, 33, 56, 32 });
            }
        }
    }
}
