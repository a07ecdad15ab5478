/*
 * Persists retry records in one database table through DbOperations, mapping each RetryRecord's
 * id, URL, GET flag and retry count to columns and back. insert and update write the same four
 * values, and update and delete pass the record's id as their single selection argument. queryAll
 * turns every row it reads into a new RetryRecord. Each call hands DbOperations the context and
 * RetryCore that the constructor took from the core.
 */
package com.bytedance.sdk.component.retry.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.component.retry.api.RetryCore;
import com.bytedance.sdk.component.av.yp.storage.DbOperations;
import com.common.decrypt_string;

import java.util.LinkedList;
import java.util.List;

public class SqlRecordStore implements RecordStore {

    /**
     * Passed to every DbOperations call along with the context.
     */
    private RetryCore core;
    private Context context;

    /**
     * Joins decoded fragments into one table-creation statement. The string is only returned, and
     * no method in this class executes it. The columns it defines must match the keys used by
     * insert, update and queryAll.
     */
    public static String getCreateTableSql() {
        return decrypt_string.decrypt(new int[]{30917, 134, 151, 128, 132, 145, 128, 229, 145, 132, 135, 137, 128, 229, 140, 131, 229, 139, 138, 145, 229, 128, 157, 140, 150, 145, 150, 229}) +
                decrypt_string.decrypt(new int[]{21706, 190, 184, 171, 169, 161, 191, 184, 166}) +
                decrypt_string.decrypt(new int[]{4180, 116, 124, 11, 61, 48, 116, 29, 26, 0, 17, 19, 17, 6, 116, 4, 6, 29, 25, 21, 6, 13, 116, 31, 17, 13, 116, 21, 1, 0, 27, 29, 26, 23, 6, 17, 25, 17, 26, 0, 120}) +
                decrypt_string.decrypt(new int[]{11407, 230, 235}) +
                decrypt_string.decrypt(new int[]{11437, 141, 249, 232, 245, 249, 141, 248, 227, 228, 252, 248, 232, 129}) +
                decrypt_string.decrypt(new int[]{59615, 170, 173, 179}) +
                decrypt_string.decrypt(new int[]{41253, 5, 113, 96, 125, 113, 5, 9}) +
                decrypt_string.decrypt(new int[]{55174, 244, 227, 246, 234, 231, 229, 227, 238, 233, 234, 226, 227, 244}) +
                decrypt_string.decrypt(new int[]{45093, 5, 108, 107, 113, 96, 98, 96, 119, 5, 65, 64, 67, 68, 80, 73, 81, 5, 21, 9, 5}) +
                decrypt_string.decrypt(new int[]{25308, 174, 185, 168, 174, 165}) +
                decrypt_string.decrypt(new int[]{58125, 45, 68, 67, 89, 72, 74, 72, 95, 45, 105, 104, 107, 108, 120, 97, 121, 45, 61}) +
                decrypt_string.decrypt(new int[]{58800, 153});
    }

    public SqlRecordStore(RetryCore core) {
        // The context is read once here, and every later database call reuses this copy rather
        // than asking the core again.
        this.context = core.getContext();
        this.core = core;
    }

    @Override
    public void delete(RetryRecord record) {
        DbOperations.delete(context, decrypt_string.decrypt(new int[]{41311, 43, 45, 62, 60, 52, 42, 45, 51}), decrypt_string.decrypt(new int[]{26899, 122, 119, 46, 44}), new String[]{record.getId()}, core);
    }

    @Override
    public void insert(RetryRecord record) {
        // These four keys must match the ones read back in queryAll and rewritten in update, or a
        // saved record will not load with the same values.
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{34415, 6, 11}), record.getId());
        values.put(decrypt_string.decrypt(new int[]{48360, 157, 154, 132}), record.getUrl());
        // The flag is stored as 1 or 0; queryAll reads any value above zero as true.
        values.put(decrypt_string.decrypt(new int[]{8294, 20, 3, 22, 10, 7, 5, 3, 14, 9, 10, 2, 3, 20}), record.isGet() ? 1 : 0);
        values.put(decrypt_string.decrypt(new int[]{46840, 138, 157, 140, 138, 129}), record.getRetryCount());
        DbOperations.insert(context, decrypt_string.decrypt(new int[]{29784, 44, 42, 57, 59, 51, 45, 42, 52}), values, core);
    }

    @Override
    public List<RetryRecord> queryAll() {
        List<RetryRecord> records = new LinkedList<>();
        // Only the table name is given, and every other query argument is null.
        Cursor cursor = DbOperations.query(context, decrypt_string.decrypt(new int[]{48740, 16, 22, 5, 7, 15, 17, 22, 8}), null, null, null, null, null, null, core);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column indexes are looked up by name on every row, so the column order in
                    // the table does not matter here.
                    String uuid = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{5130, 99, 110})));
                    String urls = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{39206, 83, 84, 74})));
                    boolean isGet = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{13453, 255, 232, 253, 225, 236, 238, 232, 229, 226, 225, 233, 232, 255}))) > 0;
                    int chances = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{60232, 58, 45, 60, 58, 49})));
                    // The fourth argument is the remaining retry count, in the same position
                    // enqueueUrls uses for its starting value.
                    records.add(new RetryRecord(uuid, urls, isGet, chances));
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // The cursor is closed in finally, so it is released whether the loop ends normally or
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return records;
    }

    @Override
    public void update(final RetryRecord record) {
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{44034, 107, 102}), record.getId());
        values.put(decrypt_string.decrypt(new int[]{35726, 251, 252, 226}), record.getUrl());
        values.put(decrypt_string.decrypt(new int[]{38158, 124, 107, 126, 98, 111, 109, 107, 102, 97, 98, 106, 107, 124}), record.isGet() ? 1 : 0);
        values.put(decrypt_string.decrypt(new int[]{29382, 180, 163, 178, 180, 191}), record.getRetryCount());
        // Rewrites all four columns, including the id, for the row matched by the record's id.
        DbOperations.update(context, decrypt_string.decrypt(new int[]{34994, 198, 192, 211, 209, 217, 199, 192, 222}), values, decrypt_string.decrypt(new int[]{38832, 217, 212, 141, 143}), new String[]{record.getId()}, core);
    }
}
