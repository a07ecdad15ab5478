/*
 * Keeps a database-backed cache of CacheEntry records in one table named by the host
 * configuration, and adds reading, deletion and pruning to RecordCache. queryEntries reads a
 * clamped number of rows and passes payloads flagged with 1 through the host cipher. Each
 * non-empty payload becomes a CachedResponse, and the ids of empty payloads are collected in
 * emptyIds. After the cursor closes, those ids go to markSent, and for modes 1 and 2 the batch
 * that was read goes to sendAndRecord, which runs uploadEvents and then recordAttempt. Every id
 * clause is built by buildChunkedClause in groups of at most 1000.
 */
package com.bytedance.sdk.component.av.event.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.av.yp.ut.config.CachePolicy;
import com.bytedance.sdk.component.av.yp.ut.model.CachedResponse;
import com.bytedance.sdk.component.av.yp.log.EventReporter;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.av.yp.log.Notifier;
import com.bytedance.sdk.component.eventlog.core.settings.ConfigCheck;
import com.bytedance.sdk.component.eventlog.core.monitor.PreloadRegistry;
import com.bytedance.sdk.component.av.yp.storage.DbOperations;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class EventStore extends RecordCache {

    /**
     * Supplies the table names, the cipher and the context that every DbOperations, Logger2,
     * Notifier and EventReporter call here receives; the subclass reads it as well, and a null
     * host fails at the first table lookup.
     */
    public ConfigContext host;

    /**
     * Not null after construction, because a null policy is replaced by
     * CachePolicy.createDefault(); queryEntries(String, int) reads its max count.
     */
    private CachePolicy config;
    /**
     * Holds the ids of rows whose payload was empty after optional decryption; it is cleared at
     * the start of each queryEntries call and again after markSent has handled it.
     */
    public List<String> emptyIds = new ArrayList<>();

    /**
     * The null check is made twice because super must receive a non-null policy before this.config
     * can be assigned, so the parent and this field each get the result of a separate
     * createDefault() call.
     */
    public EventStore(Context context, CachePolicy cachePolicy, ConfigContext context2) {
        super(context, context2, cachePolicy != null ? cachePolicy : CachePolicy.createDefault());
        this.config = cachePolicy;
        this.host = context2;
        if (cachePolicy == null) {
            this.config = CachePolicy.createDefault();
        }
    }

    /**
     * Static and reads no instance state: it joins decrypted fixed fragments, with str placed
     * after the first fragment.
     */
    public static String baseSql(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{16663, 86, 91, 67, 82, 69, 55, 67, 86, 85, 91, 82, 55}));
        sb.append(str);
        sb.append(decrypt_string.decrypt(new int[]{9842, 82, 51, 54, 54, 82, 49, 61, 62, 39, 63, 60, 82}));
        sb.append(decrypt_string.decrypt(new int[]{43590, 35, 40, 37, 52, 63, 54, 50}));
        sb.append(decrypt_string.decrypt(new int[]{42808, 24, 113, 118, 108, 125, 127, 125, 106, 24, 92, 93, 94, 89, 77, 84, 76, 24, 8}));
        return sb.toString();
    }

    /**
     * Collects the ids of the given entries, builds a statement from fixed decrypted fragments,
     * the table name and an id clause, and runs it through DbOperations.deleteByUri, ignoring the
     * returned string. One decrypted fragment is appended twice, once on each side of another
     * fragment.
     */
    private void uploadEvents(List<CacheEntry> list) {
        List linkedList = new LinkedList();
        for (CacheEntry id : list) {
            linkedList.add(id.getId());
        }
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{64911, 218, 223, 203, 206, 219, 202, 175}));
        sb.append(getTableName());
        sb.append(decrypt_string.decrypt(new int[]{29928, 200, 187, 173, 188, 200}));
        String decrypt = decrypt_string.decrypt(new int[]{38414, 124, 107, 122, 124, 119});
        sb.append(decrypt);
        sb.append(decrypt_string.decrypt(new int[]{61714, 50, 47, 50}));
        sb.append(decrypt);
        sb.append(decrypt_string.decrypt(new int[]{61872, 155, 129}));
        sb.append(decrypt_string.decrypt(new int[]{33659, 91, 44, 51, 62, 41, 62, 91}));
        // The clause covers every collected id, 1000 per group, using the connector and operator
        // chosen when z is true.
        sb.append(buildChunkedClause(decrypt_string.decrypt(new int[]{58741, 28, 17}), linkedList, 1000, true));
        DbOperations.deleteByUri(getContext(), sb.toString(), this.host);
    }

    /**
     * Returns a fixed decrypted message and touches nothing when the list is null or empty.
     * Otherwise each entry is reported through EventReporter.reportDetail, a debug line records
     * the table and the count, the rows with those ids are removed through deleteByUri, and that
     * call's string is returned.
     */
    @Override
    public String delete(List<CacheEntry> list) {
        if (list == null || list.size() == 0) {
            return decrypt_string.decrypt(new int[]{43257, 149, 144, 138, 141, 217, 144, 138, 217, 156, 148, 137, 141, 128});
        }
        List linkedList = new LinkedList();
        for (CacheEntry event : list) {
            linkedList.add(event.getId());
            EventReporter.reportDetail(event, this.host);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getTableName());
        sb.append(decrypt_string.decrypt(new int[]{34681, 89, 10, 13, 24, 13, 10, 89, 11, 28, 9, 22, 89, 29, 28, 21, 28, 13, 28, 67, 89}));
        sb.append(list.size());
        Logger2.logDebug(decrypt_string.decrypt(new int[]{57199, 63, 46, 43, 35, 59}), sb.toString(), this.host);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(decrypt_string.decrypt(new int[]{36468, 48, 49, 56, 49, 32, 49, 84, 50, 38, 59, 57, 84}));
        sb2.append(getTableName());
        sb2.append(decrypt_string.decrypt(new int[]{2782, 254, 137, 150, 155, 140, 155, 254}));
        sb2.append(buildChunkedClause(decrypt_string.decrypt(new int[]{45227, 194, 207}), linkedList, 1000, true));
        String deleteByUri = DbOperations.deleteByUri(getContext(), sb2.toString(), this.host);
        // Runs after the database call whatever string that call returned, so the parent cache
        // drops the same ids in every case.
        removeEntries(linkedList);
        return deleteByUri;
    }

    /**
     * The list must be non-null because size() is read at once. The rows with these ids are
     * removed the same way delete removes them, but without per-entry reporting. The count is then
     * sent to Notifier with the PreloadRegistry error code, and the ids are dropped from the
     * parent cache. When called from queryEntries it receives emptyIds itself, which the caller
     * clears only after this returns.
     */
    public void markSent(List<String> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(getTableName());
        sb.append(decrypt_string.decrypt(new int[]{2457, 185, 234, 237, 248, 237, 234, 185, 235, 252, 233, 246, 185, 253, 252, 245, 252, 237, 252, 163, 185}));
        sb.append(list.size());
        Logger2.logDebug(decrypt_string.decrypt(new int[]{18673, 161, 176, 181, 189, 165}), sb.toString(), this.host);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(decrypt_string.decrypt(new int[]{57440, 36, 37, 44, 37, 52, 37, 64, 38, 50, 47, 45, 64}));
        sb2.append(getTableName());
        sb2.append(decrypt_string.decrypt(new int[]{3701, 85, 34, 61, 48, 39, 48, 85}));
        sb2.append(buildChunkedClause(decrypt_string.decrypt(new int[]{8842, 227, 238}), list, 1000, true));
        DbOperations.deleteByUri(getContext(), sb2.toString(), this.host);
        Notifier.notifyCount(PreloadRegistry.ErrorCode.getCode(), list.size(), this.host);
        removeEntries(list);
    }

    /**
     * Priority stamped on each CachedResponse built in queryEntries; ExtendedEventStore returns 3
     * here instead.
     */
    public byte getSyncType() {
        return 2;
    }

    /**
     * Admits an entry only when EventReporter.isTypeOneTwo returns true for it.
     */
    @Override
    public boolean accepts(CacheEntry event) {
        return EventReporter.isTypeOneTwo(event);
    }

    /**
     * Status value stamped on each CachedResponse in queryEntries.
     */
    public byte scheduleFlush() {
        return 1;
    }

    /**
     * Re-reads the host config on each call; every statement and query in this class uses this
     * name, so overriding it redirects all of them.
     */
    @Override
    public String getTableName() {
        return this.host.getConfig().getBaseTable();
    }

    /**
     * i is the requested count passed to ConfigCheck.getLimit. str is followed by a decrypted
     * fragment and the clamped limit, and the result is passed to DbOperations.query as its last
     * string argument. i2 decides whether the rows that were read are then handed to
     * sendAndRecord.
     */
    @Override
    public List<CacheEntry> queryEntries(int i, String str, int i2) {
        // Clamp the row limit to the range 1..100
        long limit = ConfigCheck.getLimit(i, getContext(), this.host);
        // For example a limit of 250 becomes 100, and 0 or -5 becomes 1.
        if (limit > 0) {
            if (limit > 100) {
                limit = 100;
            }
        } else {
            limit = 1;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(decrypt_string.decrypt(new int[]{60261, 69, 33, 32, 54, 38, 69, 9, 12, 8, 12, 17, 69}));
        sb.append(limit);
        String sb2 = sb.toString();
        ArrayList arrayList = new ArrayList();
        // Cleared here so that ids left from an earlier call are not pruned a second time.
        this.emptyIds.clear();
        // Three decrypted column names are requested; the same names are decrypted again for each
        // row to look up their indexes.
        Cursor query = DbOperations.query(getContext(), getTableName(), new String[]{decrypt_string.decrypt(new int[]{59717, 44, 33}), decrypt_string.decrypt(new int[]{46071, 129, 150, 155, 130, 146}), decrypt_string.decrypt(new int[]{11699, 214, 221, 208, 193, 202, 195, 199})}, null, null, null, null, sb2, this.host);
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    try {
                        String decrypt = decrypt_string.decrypt(new int[]{59717, 44, 33});
                        int columnIndex = query.getColumnIndex(decrypt);
                        String decrypt2 = decrypt_string.decrypt(new int[]{46071, 129, 150, 155, 130, 146});
                        int columnIndex2 = query.getColumnIndex(decrypt2);
                        String decrypt3 = decrypt_string.decrypt(new int[]{11699, 214, 221, 208, 193, 202, 195, 199});
                        int columnIndex3 = query.getColumnIndex(decrypt3);
                        String string = query.getString(columnIndex);
                        String string2 = query.getString(columnIndex2);
                        // A payload whose third column is 1 goes through the host cipher's decrypt
                        // before use; other payloads are used as stored.
                        if (query.getInt(columnIndex3) == 1) {
                            string2 = this.host.getCipher().decrypt(string2);
                        }
                        // Empty payloads are not returned; their ids are collected and pruned
                        // after the cursor is closed.
                        if (TextUtils.isEmpty(string2)) {
                            this.emptyIds.add(string);
                        } else if (arrayList.size() > 100) {
                            break;
                        } else {
                            // An invalid JSON payload or a failing decrypt throws inside the inner
                            // try, so only that row is skipped and the loop goes on.
                            CachedResponse cachedResponse = new CachedResponse(string, new JSONObject(string2));
                            cachedResponse.setPriority(getSyncType());
                            cachedResponse.setStatus(scheduleFlush());
                            arrayList.add(cachedResponse);
                        }
                    } catch (Throwable unused) {
                    }
                }
                // After the cursor closes, rows with empty payloads are removed through markSent.
                // For i2 equal to 1 or 2 the returned responses go to sendAndRecord with 5 and
                // 604800000 ms, which is seven days (7 × 86400000). Exceptions from this cleanup
                // are swallowed, and the list is still returned.
                if (query != null) {
                    try {
                        query.close();
                        if (!this.emptyIds.isEmpty()) {
                            markSent(this.emptyIds);
                            this.emptyIds.clear();
                        }
                        if (i2 == 2 || i2 == 1) {
                            sendAndRecord(arrayList, 5, 604800000);
                        }
                    } catch (Exception unused2) {
                    }
                }
            } catch (Throwable th) {
                // When an exception escapes the row loop, the same cleanup runs and the original
                // exception is then rethrown.
                if (query != null) {
                    try {
                        query.close();
                        if (!this.emptyIds.isEmpty()) {
                            markSent(this.emptyIds);
                            this.emptyIds.clear();
                        }
                        if (i2 == 2 || i2 == 1) {
                            sendAndRecord(arrayList, 5, 604800000);
                        }
                    } catch (Exception unused3) {
                    }
                }
                throw th;
            }
        }
        return arrayList;
    }

    /**
     * Static and reads no instance state: it joins a longer run of decrypted fragments, with str
     * placed after the first fragment.
     */
    public static String fullSql(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{38719, 124, 109, 122, 126, 107, 122, 31, 107, 126, 125, 115, 122, 31, 118, 121, 31, 113, 112, 107, 31, 122, 103, 118, 108, 107, 108, 31}));
        sb.append(str);
        sb.append(decrypt_string.decrypt(new int[]{49019, 91, 83, 36, 18, 31, 91, 50, 53, 47, 62, 60, 62, 41, 91, 43, 41, 50, 54, 58, 41, 34, 91, 48, 62, 34, 91, 58, 46, 47, 52, 50, 53, 56, 41, 62, 54, 62, 53, 47, 87}));
        sb.append(decrypt_string.decrypt(new int[]{3205, 236, 225}));
        sb.append(decrypt_string.decrypt(new int[]{32411, 187, 207, 222, 195, 207, 187, 206, 213, 210, 202, 206, 222, 183}));
        sb.append(decrypt_string.decrypt(new int[]{57237, 227, 244, 249, 224, 240}));
        sb.append(decrypt_string.decrypt(new int[]{4424, 104, 28, 13, 16, 28, 104, 100}));
        sb.append(decrypt_string.decrypt(new int[]{48261, 226, 224, 235, 218, 241, 236, 232, 224}));
        sb.append(decrypt_string.decrypt(new int[]{46064, 208, 164, 181, 168, 164, 208, 220, 208}));
        sb.append(decrypt_string.decrypt(new int[]{55790, 156, 139, 154, 156, 151}));
        sb.append(decrypt_string.decrypt(new int[]{2692, 164, 205, 202, 208, 193, 195, 193, 214, 164, 224, 225, 226, 229, 241, 232, 240, 164, 180, 164, 168, 164}));
        sb.append(decrypt_string.decrypt(new int[]{9724, 153, 146, 159, 142, 133, 140, 136}));
        sb.append(decrypt_string.decrypt(new int[]{51562, 74, 35, 36, 62, 47, 45, 47, 56, 74, 14, 15, 12, 11, 31, 6, 30, 74, 90}));
        sb.append(decrypt_string.decrypt(new int[]{11104, 73}));
        return sb.toString();
    }

    /**
     * Uses the policy's max count as the requested limit, then goes through the clamping in the
     * three-argument overload.
     */
    @Override
    public List<CacheEntry> queryEntries(String str, int i) {
        CachePolicy cachePolicy = this.config;
        if (cachePolicy == null) {
            return new ArrayList();
        }
        return queryEntries(cachePolicy.getMaxCount(), str, i);
    }

    /**
     * Computes a cutoff of the current time minus j milliseconds and passes it, together with i,
     * as the two string arguments of DbOperations.delete on this table. Both values get the same
     * one-character decrypted suffix. With the j of 604800000 passed from queryEntries, the cutoff
     * is the moment seven days before the call.
     */
    private void recordAttempt(int i, long j) {
        Context context = getContext();
        String tableName = getTableName();
        StringBuilder sb = new StringBuilder();
        long currentTimeMillis = System.currentTimeMillis() - j;
        String decrypt = decrypt_string.decrypt(new int[]{37877});
        sb.append(currentTimeMillis);
        sb.append(decrypt);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(i);
        sb2.append(decrypt);
        DbOperations.delete(context, tableName, decrypt_string.decrypt(new int[]{6969, 94, 92, 87, 102, 77, 80, 84, 92, 25, 5, 6, 25, 118, 107, 25, 75, 92, 77, 75, 64, 25, 7, 6}), new String[]{sb.toString(), sb2.toString()}, this.host);
    }

    /**
     * Does nothing for a null or empty list. uploadEvents runs before recordAttempt, so if it
     * throws, recordAttempt is skipped; any exception from either is swallowed.
     */
    public void sendAndRecord(List<CacheEntry> list, int i, long j) {
        if (list != null && list.size() != 0) {
            try {
                uploadEvents(list);
                recordAttempt(i, j);
            } catch (Exception unused) {
            }
        }
    }

    // Splits the values into groups of at most 1000 and joins one condition per group
    private static String buildChunkedClause(String str, List<?> list, int i, boolean z) {
        // z picks between two sets of decrypted strings. str2 follows the column name str in each
        // group, and str3 joins each group to the one before it.
        String str2;
        if (z) {
            str2 = decrypt_string.decrypt(new int[]{30347, 171, 194, 197, 171});
        } else {
            str2 = decrypt_string.decrypt(new int[]{64589, 109, 3, 2, 25, 109, 4, 3, 109});
        }
        String str3 = z ? decrypt_string.decrypt(new int[]{19543, 119, 24, 5, 119}) : decrypt_string.decrypt(new int[]{64531, 51, 82, 93, 87, 51});
        int min = Math.min(i, 1000);
        int size = list.size();
        // Ceiling division: 2500 ids with groups of 1000 give 3 groups, at offsets 0, 1000 and
        // 2000, and the last group holds 500 ids.
        int i2 = size % min == 0 ? size / min : (size / min) + 1;
        StringBuilder sb = new StringBuilder();
        for (int i3 = 0; i3 < i2; i3++) {
            int i4 = i3 * min;
            List subList = list.subList(i4, Math.min(i4 + min, size));
            // Joins the values of one group with a decrypted separator; if the joined text is
            // empty, for example when the values are empty strings, it falls back to a
            // one-character decrypted placeholder.
            String defaultIfEmpty = defaultIfEmpty(TextUtils.join(decrypt_string.decrypt(new int[]{50355, 148, 159, 148}), subList), decrypt_string.decrypt(new int[]{54934}));
            if (i3 != 0) {
                sb.append(str3);
            }
            sb.append(str);
            sb.append(str2);
            sb.append(decrypt_string.decrypt(new int[]{59470, 102, 105}));
            sb.append(defaultIfEmpty);
            sb.append(decrypt_string.decrypt(new int[]{14244, 131, 141}));
        }
        // An empty list produces zero groups, so the result becomes str, str2 and a fixed
        // decrypted suffix rather than an empty string.
        return defaultIfEmpty(sb.toString(), str + str2 + decrypt_string.decrypt(new int[]{63932, 148, 155, 155, 149}));
    }

    /**
     * Returns str2 when str is null or empty, as TextUtils.isEmpty treats both alike.
     */
    private static String defaultIfEmpty(String str, String str2) {
        return TextUtils.isEmpty(str) ? str2 : str;
    }
}
