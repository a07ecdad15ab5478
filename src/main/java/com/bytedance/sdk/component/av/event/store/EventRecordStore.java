/*
 * Reads, decodes and deletes cached event rows in the table named by the store app, and removes
 * the same ids from the inherited in-memory cache through removeEntries. queryEntries reads at
 * most 100 rows and decrypts the values that are flagged. It adds the row counter and a timestamp
 * to a nested extra JSON, then wraps each row as a CachedResponse tagged with getType and
 * scheduleFlush. Rows with empty content are collected in emptyRecordIds and removed through
 * confirmSent once the cursor is closed. On triggers 1 and 2 the returned batch also goes to
 * reportAndTrim. Every id-based delete builds its id clause with buildIdList, which splits the ids
 * into groups of up to 1000.
 */
package com.bytedance.sdk.component.av.event.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.api.DataCipher;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.StoreApp;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.bytedance.sdk.component.av.yp.ut.model.CachedResponse;
import com.bytedance.sdk.component.av.yp.storage.DbOperations;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.yp.log.Notifier;
import com.bytedance.sdk.component.eventlog.core.util.ConfigCheck;
import com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class EventRecordStore extends RecordCache {

    /**
     * Ids of rows whose value was empty during the current queryEntries pass. The list is cleared
     * at the start of each pass and again after those rows are deleted.
     */
    public List<String> emptyRecordIds;

    private final Context appContext;

    /**
     * Supplies the store app (for the table name) and the cipher, and is passed along to every
     * DbOperations, Logger2 and reporting call.
     */
    public ConfigContext configContext;

    /**
     * Replaced with CachePolicy.createDefault() when the constructor receives null. Its max count
     * bounds queryEntries(orderBy, trigger).
     */
    private CachePolicy cachePolicy;

    public EventRecordStore(Context context, CachePolicy cachePolicy, ConfigContext configContext) {
        // The null check is done twice: once inline for the parent's argument and once below for
        // this class's field. Each check calls createDefault() separately.
        super(context, configContext, cachePolicy == null ? CachePolicy.createDefault() : cachePolicy);
        this.emptyRecordIds = new ArrayList<>();
        this.appContext = context;
        this.cachePolicy = cachePolicy;
        this.configContext = configContext;
        if (cachePolicy == null) {
            this.cachePolicy = CachePolicy.createDefault();
        }
    }

    /**
     * Concatenates a decoded prefix, the name and three decoded fragments; name is not escaped.
     */
    public static String buildQuery(String name) {
        return decrypt_string.decrypt(new int[]{58073, 152, 149, 141, 156, 139, 249, 141, 152, 155, 149, 156, 249}) + name + decrypt_string.decrypt(new int[]{37496, 88, 57, 60, 60, 88, 59, 55, 52, 45, 53, 54, 88}) + decrypt_string.decrypt(new int[]{16751, 10, 1, 12, 29, 22, 31, 27}) + decrypt_string.decrypt(new int[]{3609, 57, 80, 87, 77, 92, 94, 92, 75, 57, 125, 124, 127, 120, 108, 117, 109, 57, 41});
    }

    /**
     * Collects the ids of the given records and passes a statement built from decoded fragments,
     * the table name and the id clause to DbOperations.deleteByUri. The in-memory cache is not
     * touched here.
     */
    private void reportBatch(List<CacheEntry> records) {
        LinkedList linkedList = new LinkedList();
        for (CacheEntry record : records) {
            linkedList.add(record.getId());
        }
        // Matches every id, in groups of up to 1000.
        String buildIdList = buildIdList(decrypt_string.decrypt(new int[]{55308, 101, 104}), linkedList, 1000, true);
        DbOperations.deleteByUri(getContext(), decrypt_string.decrypt(new int[]{57162, 31, 26, 14, 11, 30, 15, 106}) + getTableName() + decrypt_string.decrypt(new int[]{52684, 236, 159, 137, 152, 236}) + decrypt_string.decrypt(new int[]{60875, 185, 174, 191, 185, 178}) + decrypt_string.decrypt(new int[]{52118, 182, 171, 182}) + decrypt_string.decrypt(new int[]{60875, 185, 174, 191, 185, 178}) + decrypt_string.decrypt(new int[]{772, 47, 53}) + decrypt_string.decrypt(new int[]{1400, 88, 47, 48, 61, 42, 61, 88}) + buildIdList, this.configContext);
    }

    @Override
    public String delete(List<CacheEntry> records) {
        // Null or empty input returns a fixed decoded message and touches neither the database nor
        // the cache.
        if (records != null && records.size() != 0) {
            LinkedList linkedList = new LinkedList();
            for (CacheEntry record : records) {
                linkedList.add(record.getId());
                // Each record is reported individually before any row is deleted.
                EventReporter.reportDetail(record, this.configContext);
            }
            Logger2.logDebug(decrypt_string.decrypt(new int[]{10476, 188, 173, 168, 160, 184}), getTableName() + decrypt_string.decrypt(new int[]{37201, 113, 48, 53, 52, 39, 52, 63, 37, 113, 35, 52, 33, 62, 113, 53, 52, 61, 52, 37, 52, 107, 113}) + linkedList.size(), this.configContext);
            String buildIdList = buildIdList(decrypt_string.decrypt(new int[]{18202, 115, 126}), linkedList, 1000, true);
            // The database rows go first, then the same ids are removed from the in-memory cache.
            // The caller receives whatever deleteByUri returned.
            String deleteByUri = DbOperations.deleteByUri(getContext(), decrypt_string.decrypt(new int[]{44428, 200, 201, 192, 201, 216, 201, 172, 202, 222, 195, 193, 172}) + getTableName() + decrypt_string.decrypt(new int[]{22474, 234, 157, 130, 143, 152, 143, 234}) + buildIdList, this.configContext);
            removeEntries(linkedList);
            return deleteByUri;
        }
        return decrypt_string.decrypt(new int[]{17081, 213, 208, 202, 205, 153, 208, 202, 153, 220, 212, 201, 205, 192});
    }

    @Override
    public boolean accepts(CacheEntry record) {
        return EventReporter.isRealtimeEvent(record);
    }

    /**
     * Deletes rows by id without per-record reporting, then notifies Notifier with the current
     * error code and the id count, then removes the ids from the in-memory cache. ids must not be
     * null, since its size is read for the log line before any work. queryEntries uses this to
     * discard rows with empty content.
     */
    public String confirmSent(List<String> ids) {
        Logger2.logDebug(decrypt_string.decrypt(new int[]{6726, 22, 7, 2, 10, 18}), getTableName() + decrypt_string.decrypt(new int[]{26026, 138, 203, 206, 207, 220, 207, 196, 222, 138, 216, 207, 218, 197, 138, 206, 207, 198, 207, 222, 207, 144, 138}) + ids.size(), this.configContext);
        String buildIdList = buildIdList(decrypt_string.decrypt(new int[]{5041, 216, 213}), ids, 1000, true);
        String deleteByUri = DbOperations.deleteByUri(getContext(), decrypt_string.decrypt(new int[]{22618, 30, 31, 22, 31, 14, 31, 122, 28, 8, 21, 23, 122}) + getTableName() + decrypt_string.decrypt(new int[]{17386, 202, 189, 162, 175, 184, 175, 202}) + buildIdList, this.configContext);
        Notifier.reportDeletion(PreloadRegistry.ErrorCode.current(), ids.size(), this.configContext);
        removeEntries(ids);
        return deleteByUri;
    }

    /**
     * Same concatenation pattern as DefaultEventRecordStore.buildDownloadUrl, with a different
     * prefix.
     */
    public static String buildLogUrl(String name) {
        return decrypt_string.decrypt(new int[]{19965, 190, 175, 184, 188, 169, 184, 221, 169, 188, 191, 177, 184, 221, 180, 187, 221, 179, 178, 169, 221, 184, 165, 180, 174, 169, 174, 221}) + name + decrypt_string.decrypt(new int[]{56466, 178, 186, 205, 251, 246, 178, 219, 220, 198, 215, 213, 215, 192, 178, 194, 192, 219, 223, 211, 192, 203, 178, 217, 215, 203, 178, 211, 199, 198, 221, 219, 220, 209, 192, 215, 223, 215, 220, 198, 190}) + decrypt_string.decrypt(new int[]{52536, 81, 92}) + decrypt_string.decrypt(new int[]{61514, 106, 30, 15, 18, 30, 106, 31, 4, 3, 27, 31, 15, 102}) + decrypt_string.decrypt(new int[]{42663, 209, 198, 203, 210, 194}) + decrypt_string.decrypt(new int[]{56928, 64, 52, 37, 56, 52, 64, 76}) + decrypt_string.decrypt(new int[]{26105, 158, 156, 151, 166, 141, 144, 148, 156}) + decrypt_string.decrypt(new int[]{47717, 69, 49, 32, 61, 49, 69, 73, 69}) + decrypt_string.decrypt(new int[]{53668, 214, 193, 208, 214, 221}) + decrypt_string.decrypt(new int[]{50190, 46, 71, 64, 90, 75, 73, 75, 92, 46, 106, 107, 104, 111, 123, 98, 122, 46, 62, 46, 34, 46}) + decrypt_string.decrypt(new int[]{34198, 243, 248, 245, 228, 239, 230, 226}) + decrypt_string.decrypt(new int[]{57659, 27, 114, 117, 111, 126, 124, 126, 105, 27, 95, 94, 93, 90, 78, 87, 79, 27, 11}) + decrypt_string.decrypt(new int[]{62631, 142});
    }

    @Override
    public List<CacheEntry> queryEntries(String orderBy, int trigger) {
        CachePolicy cachePolicy = this.cachePolicy;
        // Reads up to the policy's max count, or returns a new empty list when no policy is set.
        return cachePolicy == null ? new ArrayList<>() : queryEntries(cachePolicy.getMaxCount(), orderBy, trigger);
    }

    @Override
    public String getTableName() {
        StoreApp storeApp = this.configContext.getStoreApp();
        if (storeApp == null) {
            return null;
        }
        return storeApp.getEventTableName();
    }

    @Override
    public List<CacheEntry> queryEntries(int maxCount, String orderBy, int trigger) {
        String extraKey = decrypt_string.decrypt(new int[]{43859, 50, 55, 12, 54, 43, 39, 33, 50, 12, 55, 50, 39, 50});
        // The limit is resolved from maxCount and the context before it is clamped below, and both
        // values are logged.
        long limit = ConfigCheck.resolveLimit(maxCount, getContext(), this.configContext);
        String logPrefix = decrypt_string.decrypt(new int[]{1111});
        Logger2.logWarning(logPrefix + getTableName() + decrypt_string.decrypt(new int[]{46359, 55, 102, 98, 114, 101, 110, 55, 115, 117, 55, 122, 118, 111, 55, 45}) + limit + decrypt_string.decrypt(new int[]{43241, 201, 133, 128, 132, 128, 157, 211}) + maxCount, this.configContext);
        // Keep the query limit between 1 and 100
        if (limit > 0L) {
            // For example, a resolved limit of 250 becomes 100, and a limit of 0 or a negative one
            // becomes 1.
            if (limit > 100L) {
                limit = 100L;
            }
        } else {
            limit = 1L;
        }
        // The order-by text, a decoded fragment and the clamped limit form the last clause
        // argument to DbOperations.query.
        String limitClause = orderBy + decrypt_string.decrypt(new int[]{3392, 96, 4, 5, 19, 3, 96, 44, 41, 45, 41, 52, 96}) + limit;
        List<CacheEntry> records = new ArrayList<>();
        // Cleared before reading, so only this pass's empty rows are deleted in the finally block.
        this.emptyRecordIds.clear();
        Context context = getContext();
        String tableName = getTableName();
        String idColumn = decrypt_string.decrypt(new int[]{56310, 159, 146});
        String valueColumn = decrypt_string.decrypt(new int[]{52930, 180, 163, 174, 183, 167});
        String encryptedColumn = decrypt_string.decrypt(new int[]{45517, 168, 163, 174, 191, 180, 189, 185});
        String counterColumn = decrypt_string.decrypt(new int[]{56232, 218, 205, 220, 218, 209});
        String[] columns = {idColumn, valueColumn, encryptedColumn, counterColumn};
        // When the cursor is null, the finally block is skipped and an empty list is returned
        // after the final log line.
        Cursor cursor = DbOperations.query(context, tableName, columns, null, null, null, null, limitClause, this.configContext);
        if (cursor != null) {
            try {
                // Fetched once per query; it is used only for rows whose flag column equals 1.
                DataCipher cipher = this.configContext.getCipher();
                while (cursor.moveToNext()) {
                    try {
                        String id = cursor.getString(cursor.getColumnIndex(idColumn));
                        String value = cursor.getString(cursor.getColumnIndex(valueColumn));
                        int encrypted = cursor.getInt(cursor.getColumnIndex(encryptedColumn));
                        int counterValue = cursor.getInt(cursor.getColumnIndex(counterColumn));
                        // Only a flag of exactly 1 triggers decryption; any other value leaves the
                        // stored text as it is.
                        if (encrypted == 1) {
                            value = cipher.decrypt(value);
                        }
                        // Rows without content are collected and removed after the cursor is closed
                        if (TextUtils.isEmpty(value)) {
                            Logger2.logInfo(decrypt_string.decrypt(new int[]{63350, 26, 25, 17, 41, 5, 30, 25, 1, 41, 7, 3, 19, 4, 15, 86, 76, 86, 0, 23, 26, 3, 19, 86, 31, 5, 86, 24, 3, 26, 26}), this.configContext);
                            // Continuing here skips the size check, so empty rows never count
                            // toward the 100-record cap.
                            this.emptyRecordIds.add(id);
                            continue;
                        }
                        // Stops reading once more than 100 records have been built.
                        if (records.size() > 100) {
                            break;
                        }
                        // Content that is not valid JSON throws here. The row is then logged and
                        // dropped by the catch below, without being added or marked as empty.
                        JSONObject json = new JSONObject(value);
                        String extra = json.optString(extraKey);
                        // Only a non-empty string stored under the extra key is parsed. The
                        // counter and the current time in milliseconds are written into it, and it
                        // is stored back as a string.
                        if (!TextUtils.isEmpty(extra)) {
                            JSONObject extraJson = new JSONObject(extra);
                            extraJson.put(decrypt_string.decrypt(new int[]{28547, 241, 230, 247, 241, 250, 220, 224, 236, 246, 237, 247}), counterValue);
                            extraJson.put(decrypt_string.decrypt(new int[]{23485, 217, 223, 226, 207, 217}), System.currentTimeMillis());
                            json.put(extraKey, extraJson.toString());
                        }
                        // Each record carries the row id, the possibly enriched JSON, and this
                        // store's type and priority; subclasses change those two values.
                        CachedResponse record = new CachedResponse(id, json);
                        record.setType(getType());
                        record.setPriority(scheduleFlush());
                        EventReporter.reportEvent(json, record, this.configContext, counterValue);
                        records.add(record);
                    } catch (Throwable t) {
                        Logger2.logError(t.getMessage(), this.configContext);
                    }
                }
            } finally {
                // The cursor is closed before any delete runs. Empty rows are then removed, and
                // the list is cleared for the next pass.
                try {
                    cursor.close();
                    if (!this.emptyRecordIds.isEmpty()) {
                        confirmSent(this.emptyRecordIds);
                        this.emptyRecordIds.clear();
                    }
                    // Triggers 1 and 2 also report the returned records and prune old rows; other
                    // trigger values only read.
                    if (trigger == 2 || trigger == 1) {
                        // 604800000 ms is 7 days, and 5 is the keep count passed to deleteExpired.
                        reportAndTrim(records, 5, 604800000L);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        Logger2.logWarning(logPrefix + getTableName() + decrypt_string.decrypt(new int[]{13920, 64, 17, 21, 5, 18, 25, 64, 4, 2, 64, 1, 3, 20, 21, 1, 12, 12, 25, 64, 19, 9, 26, 5, 64, 90}) + records.size(), this.configContext);
        return records;
    }

    /**
     * The cutoff is now minus maxAgeMillis. For 604800000 ms it is the current time minus 7 days.
     * The cutoff and keepCount are sent as string arguments to a decoded where clause.
     */
    private void deleteExpired(int keepCount, long maxAgeMillis) {
        long currentTimeMillis = System.currentTimeMillis() - maxAgeMillis;
        Context context = getContext();
        String tableName = getTableName();
        String suffix = decrypt_string.decrypt(new int[]{45878});
        // Each argument is turned into a string by appending a one-character decoded suffix.
        String[] whereArgs = {currentTimeMillis + suffix, keepCount + suffix};
        DbOperations.delete(context, tableName, decrypt_string.decrypt(new int[]{17735, 32, 34, 41, 24, 51, 46, 42, 34, 103, 123, 120, 103, 8, 21, 103, 53, 34, 51, 53, 62, 103, 121, 120}), whereArgs, this.configContext);
    }

    /**
     * Does nothing for null or empty input. reportBatch runs before deleteExpired, and any
     * exception from either is swallowed.
     */
    public void reportAndTrim(List<CacheEntry> records, int keepCount, long maxAgeMillis) {
        if (records == null || records.size() == 0) {
            return;
        }
        try {
            reportBatch(records);
            deleteExpired(keepCount, maxAgeMillis);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds one clause per group of ids. Each clause is column, operator, an opening fragment,
     * the group joined by a separator fragment, and a closing fragment; groups after the first are
     * preceded by the joiner. matching chooses both the operator and the joiner, and every caller
     * passes true and 1000.
     */
    private static String buildIdList(String column, List<?> values, int batchSize, boolean matching) {
        String operator = matching ? decrypt_string.decrypt(new int[]{40505, 25, 112, 119, 25}) : decrypt_string.decrypt(new int[]{22212, 228, 138, 139, 144, 228, 141, 138, 228});
        String joiner = matching ? decrypt_string.decrypt(new int[]{46036, 244, 155, 134, 244}) : decrypt_string.decrypt(new int[]{39957, 53, 84, 91, 81, 53});
        // Batch size is capped at 1000 whatever the caller passes.
        int min = Math.min(batchSize, 1000);
        int size = values.size();
        // Ceiling division: 2500 ids with min 1000 gives 2 full groups plus 1 for the remainder,
        // so 3 groups, covering 0 to 999, 1000 to 1999 and 2000 to 2499.
        int batchCount = size % min == 0 ? size / min : (size / min) + 1;
        StringBuilder sb = new StringBuilder();
        for (int batch = 0; batch < batchCount; batch++) {
            int start = batch * min;
            List<?> subList = values.subList(start, Math.min(start + min, size));
            // A join that yields empty text is replaced by a one-character decoded fallback.
            String joined = orDefault(TextUtils.join(decrypt_string.decrypt(new int[]{33797, 34, 41, 34}), subList), decrypt_string.decrypt(new int[]{830}));
            if (batch != 0) {
                sb.append(joiner);
            }
            sb.append(column);
            sb.append(operator);
            sb.append(decrypt_string.decrypt(new int[]{22444, 132, 139}));
            sb.append(joined);
            sb.append(decrypt_string.decrypt(new int[]{3288, 255, 241}));
        }
        // An empty id list gives no groups, so the result falls back to column, operator and a
        // fixed decoded fragment.
        return orDefault(sb.toString(), column + operator + decrypt_string.decrypt(new int[]{52150, 158, 145, 145, 159}));
    }

    /**
     * Treats null and empty text alike and returns the fallback for both.
     */
    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public byte getType() {
        return (byte) 0;
    }

    /**
     * Used as each record's priority in queryEntries; DefaultEventRecordStore overrides it to 1.
     */
    public byte scheduleFlush() {
        return (byte) 2;
    }
}
