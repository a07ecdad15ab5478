/*
 * Callable that looks up one row by key in the config table and maps it to an EventRecord, so a
 * caller can submit it to an executor and wait on the Future. query opens the writable database
 * from the owning ConfigDbManager and finds the column indices by name. It reads only the first
 * matching row and closes the cursor in finally. Exceptions inside are logged and turned into
 * null, the same result as when no row matches.
 */
package com.xiaomi.onetrack.config;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class QueryTask implements Callable {
    public final ConfigDbManager manager;
    public final String key;

    public QueryTask(ConfigDbManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    // Reads the first row matching the key, or returns null when there is none or the query fails.
    public EventRecord query() throws Exception {
        String closeError = decrypt_string.decrypt(new int[]{15658, 77, 79, 94, 105, 69, 68, 76, 67, 77, 10, 10, 73, 95, 88, 89, 69, 88, 4, 73, 70, 69, 89, 79});
        String tag = decrypt_string.decrypt(new int[]{41371, 216, 244, 245, 253, 242, 252, 223, 249, 214, 250, 245, 250, 252, 254, 233});
        String selection = decrypt_string.decrypt(new int[]{35288, 185, 168, 168, 135, 177, 188, 229, 231});
        Cursor cursor = null;

        try {
            SQLiteDatabase database = ConfigDbManager.getDbHelper(this.manager).getWritableDatabase();
            String table = decrypt_string.decrypt(new int[]{2735, 202, 217, 202, 193, 219, 220, 240, 204, 195, 192, 218, 203});
            // Null columns select every column; the key fills the where clause's placeholder.
            cursor = database.query(table, null, selection, new String[]{this.key}, null, null, null);
            String nameColumn = decrypt_string.decrypt(new int[]{28013, 12, 29, 29, 50, 4, 9});
            // Indices are looked up once, before the cursor moves, and are reused for the row that
            // is read.
            int nameIndex = cursor.getColumnIndex(nameColumn);
            String paramsColumn = decrypt_string.decrypt(new int[]{48203, 40, 39, 36, 62, 47, 20, 47, 42, 63, 42});
            int paramsIndex = cursor.getColumnIndex(paramsColumn);
            String categoryColumn = decrypt_string.decrypt(new int[]{62206, 154, 159, 138, 159, 161, 150, 159, 141, 150});
            int categoryIndex = cursor.getColumnIndex(categoryColumn);
            String timeColumn = decrypt_string.decrypt(new int[]{26008, 236, 241, 245, 253, 235, 236, 249, 245, 232});
            int timeIndex = cursor.getColumnIndex(timeColumn);

            // Only the first match is read; any further matching rows are ignored.
            if (!cursor.moveToNext()) {
                return null;
            }

            EventRecord record = new EventRecord();
            record.eventName = cursor.getString(nameIndex);
            String params = cursor.getString(paramsIndex);
            // Null or empty text leaves params null. Malformed JSON throws, and the catch below
            // makes the whole lookup return null.
            if (!TextUtils.isEmpty(params)) {
                record.params = new JSONObject(params);
            }

            // extra is computed from the parsed params, which may still be null here.
            record.extra = ConfigDbManager.getPercent(record.params);
            record.category = cursor.getString(categoryIndex);
            record.time = cursor.getLong(timeIndex);
            return record;
        } catch (Exception e) {
            LogUtil.d(tag, e.getMessage());
            return null;
        } finally {
            // cursor stays null if opening the database or running the query threw, so close is
            // skipped. A close failure is only logged and does not change the returned value.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    LogUtil.d(tag, closeError);
                }
            }

        }
    }

    @Override
    public Object call() throws Exception {
        // Delegates to query, so a Future from this task yields an EventRecord or null.
        return this.query();
    }
}
