/*
 * Keeps a small SQLite record of ad download events, keyed by ad id and a value read from the ad's
 * logExtra JSON, so callers can ask whether a matching entry exists within a 14-day window. A
 * lazily built singleton opens one writable database through EventDbHelper and shares it across
 * saveEntry, hasEntry and the private cleanup. If opening fails, the handle stays null and every
 * method quietly does nothing or returns false. saveEntry inserts a timestamped row and then
 * prunes, while hasEntry counts rows bound to the same three arguments. Two setting readers report
 * configured modes from DownloadSettings.
 */
package com.ss.android.downloadlib.event;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * 一些非核心数据支持方法。
 */
public class EventCache {

    /**
     * Single handle for the singleton's lifetime; it is null when getWritableDatabase threw in the
     * constructor, which is why each method checks it before use.
     */
    private SQLiteDatabase database;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private volatile static EventCache instance;

    /**
     * Runs once, under the class lock; opening may do disk work and, on first use, create the
     * schema through EventDbHelper.onCreate.
     */
    private EventCache() {
        EventDbHelper dbHelper = new EventDbHelper(DownloadGlobals.getContext());
        try {
            database = dbHelper.getWritableDatabase();
        } catch (Throwable throwable) {
            // The failure is logged rather than thrown, so getInstance still returns an instance
            // whose methods all short-circuit.
            DownloadLogger.getInstance().logException(throwable,
                    decrypt_string.decrypt(new int[]{56693, 54, 25, 28, 22, 30, 48, 3, 16, 27, 1, 61, 16, 25, 5, 16, 7}));
        }
    }

    public static EventCache getInstance() {
        if (instance == null) {
            synchronized (EventCache.class) {
                if (instance == null) {
                    instance = new EventCache();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the integer setting equals exactly 2; with the default 0, an absent setting
     * reads as disabled.
     */
    public boolean isSettingTwoEnabled() {
        return DownloadSettings.getDefaultInstance().getInt(decrypt_string.decrypt(new int[]{32992, 131, 140, 137, 131,
                139, 191, 133, 150, 133, 142, 148, 191, 147, 151, 137, 148, 131, 136}), 0) == 2;
    }

    /**
     * Same pattern as above, but enabled only by the value 1.
     */
    public boolean isSettingOneEnabled() {
        return DownloadSettings.getDefaultInstance().getInt(decrypt_string.decrypt(new int[]{7685, 102, 105, 108, 102,
                110, 90, 96, 115, 96, 107, 113, 90, 118, 114, 108, 113, 102, 109}), 0) == 1;
    }

    /**
     * Deletes rows bound to three arguments: a cutoff of now minus 14 days, the ad id, and the
     * JSON value. It is called at the end of saveEntry, so pruning happens only on writes.
     */
    private void removeStaleEntry(long adId, String logExtra) {
        if (database == null || !database.isOpen()) {
            return;
        }
        // Non-positive ad ids and empty logExtra are ignored, the same guards hasEntry and
        // saveEntry use, so all three treat these inputs alike.
        if (adId <= 0 || TextUtils.isEmpty(logExtra)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(logExtra);
            String jsonKey = decrypt_string.decrypt(new int[]{55478, 196, 211, 199, 233, 223, 210});
            // optString yields an empty string when the key is missing, so such a logExtra is
            // skipped instead of deleting by an empty value.
            String keyValue = jsonObject.optString(jsonKey);
            if (TextUtils.isEmpty(keyValue)) {
                return;
            }
            String selection = decrypt_string.decrypt(new int[]{36364, 120, 101, 97, 105, 44, 48, 44, 51, 44, 77, 66,
                    72, 44, 109, 104, 83, 101, 104, 44, 49, 44, 51, 44, 77, 66, 72, 44, 126, 105, 125, 83, 101, 104, 44,
                    49, 44, 51});
            // 14 * 24 * 60 * 60 = 1,209,600, and the trailing L makes the last multiplication
            // long: 1,209,600,000 ms subtracted from now.
            String[] selectionArgs = { String.valueOf(System.currentTimeMillis() - 14 * 24 * 60 * 60 * 1000L), String.valueOf(adId), keyValue, };
            String table = decrypt_string.decrypt(new int[]{25049, 186, 181, 176, 186, 178, 134, 188, 175, 188, 183,
                    173});
            database.delete(table, selection, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when at least one row matches the cutoff, ad id and JSON value. A closed
     * database, bad input, bad JSON or a query error all return false.
     */
    public boolean hasEntry(long adId, String logExtra) {
        if (database == null || !database.isOpen()) {
            return false;
        }
        if (adId <= 0 || TextUtils.isEmpty(logExtra)) {
            return false;
        }
        Cursor cursor = null;
        try {
            JSONObject jsonObject = new JSONObject(logExtra);
            String jsonKey = decrypt_string.decrypt(new int[]{16234, 24, 15, 27, 53, 3, 14});
            String keyValue = jsonObject.optString(jsonKey);
            if (TextUtils.isEmpty(keyValue)) {
                return false;
            }
            String selection = decrypt_string.decrypt(new int[]{21575, 51, 46, 42, 34, 103, 121, 103, 120, 103, 6, 9,
                    3, 103, 38, 35, 24, 46, 35, 103, 122, 103, 120, 103, 6, 9, 3, 103, 53, 34, 54, 24, 46, 35, 103, 122,
                    103, 120});
            String[] selectionArgs = { String.valueOf(System.currentTimeMillis() - 14 * 24 * 60 * 60 * 1000L), String.valueOf(adId), keyValue, };
            String table = decrypt_string.decrypt(new int[]{31238, 101, 106, 111, 101, 109, 89, 99, 112, 99, 104,
                    114});
            // Only the row count is used; the columns in the projection are not read.
            cursor = database.query(table, EventDbHelper.projection, selection, selectionArgs, null, null, null, null);
            int count = cursor.getCount();
            return count > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both the return path and the
            // exception path.
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /**
     * The JSON key is built first because the same string serves as the lookup key into logExtra
     * and as a column name written below.
     */
    public void saveEntry(long adId, String logExtra) {
        String jsonKey = decrypt_string.decrypt(new int[]{52219, 137, 158, 138, 164, 146, 159});
        if (database == null || !database.isOpen()) {
            return;
        }
        if (adId <= 0 || TextUtils.isEmpty(logExtra)) {
            return;
        }
        try {
            String keyValue = new JSONObject(logExtra).optString(jsonKey);
            if (TextUtils.isEmpty(keyValue)) {
                return;
            }
            ContentValues contentValues = new ContentValues();
            String adIdColumn = decrypt_string.decrypt(new int[]{13893, 36, 33, 26, 44, 33});
            contentValues.put(adIdColumn, adId);
            contentValues.put(jsonKey, keyValue);
            String timeColumn = decrypt_string.decrypt(new int[]{20668, 200, 213, 209, 217});
            contentValues.put(timeColumn, System.currentTimeMillis());
            String table = decrypt_string.decrypt(new int[]{46739, 240, 255, 250, 240, 248, 204, 246, 229, 246, 253,
                    231});
            // SQLiteDatabase.insert reports errors through its return value rather than throwing,
            // and that value is ignored here.
            database.insert(table, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pruning runs after the insert even when the insert threw, but not when an early guard
        // returned.
        removeStaleEntry(adId, logExtra);
    }
}
