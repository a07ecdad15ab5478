/*
 * Caches per-event configuration records read from a SQLite table and answers typed lookups
 * against them. Reads go through getConfigItem or findJsonItem, which call loadConfig to fetch a
 * record on the DbExecutor thread when it is not cached or has been flagged dirty. Writes go
 * through saveConfigs, which upserts rows in one transaction and flags each written name dirty so
 * the next read reloads it. removeConfig deletes on the same executor and then drops the cached
 * entry. Each getter falls back to a caller-supplied or fixed default when the record, its params,
 * the matching item or the key is absent.
 */
package com.xiaomi.onetrack.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.upload.DbExecutor;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigDbManager {

    private static final String TAG = "ConfigDbManager";
    private static final int MAX_PERCENT = 100;
    /**
     * Cache of records keyed by event name; filled only by loadConfig with non-null results and
     * cleared per key by removeConfig.
     */
    private ConcurrentHashMap<String, EventRecord> configs = new ConcurrentHashMap<>();
    /**
     * Per-name staleness flag: FALSE right after a load, TRUE after saveConfigs writes that name.
     * A TRUE flag makes the next read reload from the database; names with no entry count as
     * clean.
     */
    private ConcurrentHashMap<String, Boolean> dirtyFlags = new ConcurrentHashMap<>();
    /**
     * Built once in the private constructor; every database operation here goes through this
     * helper.
     */
    private ConfigDbHelper dbHelper;

    /**
     * Lazy-holder singleton: INSTANCE is created when InstanceHolder is first initialised, which
     * the JVM does once, so getInstance always returns the same manager.
     */
    public static class InstanceHolder {
        private static final ConfigDbManager INSTANCE = new ConfigDbManager(null);

        private InstanceHolder() {
        }

        public static ConfigDbManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The argument is ignored; this only forwards to the private constructor, and the holder calls
     * it with null.
     */
    public ConfigDbManager(ListFlushTask unused) {
        this();
    }

    private ConfigDbManager() {
        Context context = PackageUtil2.getSafeContext();
        this.dbHelper = new ConfigDbHelper(context);
    }

    /**
     * Static accessor that exposes a given manager's helper to code outside the instance.
     */
    public static ConfigDbHelper getDbHelper(ConfigDbManager manager) {
        return manager.dbHelper;
    }

    /**
     * Static entry point to the private saveConfigs; the write runs on whatever thread calls this.
     */
    public static void flushConfigs(ConfigDbManager manager, ArrayList list) {
        manager.saveConfigs(list);
    }

    public static ConfigDbManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Public wrapper around readPercent.
     */
    public static int getPercent(JSONObject jSONObject) {
        return readPercent(jSONObject);
    }

    // Falls back to 100 when the value is missing or outside 0..100.
    private static int readPercent(JSONObject jSONObject) {
        int percent = MAX_PERCENT;
        String key = decrypt_string.decrypt(new int[]{10139, 232, 250, 246, 235, 247, 254});
        try {
            // optInt supplies 100 when the key is absent; a present value of 150 or -5 fails the
            // range check and leaves percent at 100, while 30 is returned as is.
            int value = jSONObject.optInt(key, MAX_PERCENT);
            if (value >= 0 && value <= MAX_PERCENT) {
                percent = value;
            }
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{24204, 235, 233, 248, 207, 227, 225, 225, 227, 226, 223, 237, 225, 252, 224, 233, 172, 201, 244, 239, 233, 252, 248, 229, 227, 226, 182}) + e.getMessage();
            LogUtil.debug(decrypt_string.decrypt(new int[]{9627, 216, 244, 245, 253, 242, 252, 223, 249, 214, 250, 245, 250, 252, 254, 233}), message);
        }
        return percent;
    }

    /**
     * Resolves a limit for one item of an event's config. An empty event name yields 100;
     * otherwise the record is loaded if not cached and the item's integer under a fixed key is
     * returned. With no record at all, or on an exception, the result is 100.
     */
    public long getLimit(String str, String str2) {
        String tag = decrypt_string.decrypt(new int[]{40344, 219, 247, 246, 254, 241, 255, 220, 250, 213, 249, 246, 249, 255, 253, 234});
        if (TextUtils.isEmpty(str)) {
            return 100L;
        }
        try {
            // Loads only when absent here; getIntValue below also reloads when the name is flagged
            // dirty.
            if (this.configs.get(str) == null) {
                loadConfig(str);
            }
            if (this.configs.get(str) != null) {
                String key = decrypt_string.decrypt(new int[]{54698, 217, 203, 199, 218, 198, 207});
                int intValue = getIntValue(str, str2, key, -1);
                // -1 doubles as the not-found marker: if findJsonItem finds no item named str2,
                // getIntValue returns the default -1 and this branch returns eventRecord.extra; a
                // stored -1 is treated the same way.
                if (intValue == -1) {
                    EventRecord eventRecord = this.configs.get(str);
                    if (eventRecord != null) {
                        LogUtil.debug(tag, decrypt_string.decrypt(new int[]{27078, 177, 175, 170, 170, 230, 180, 163, 178, 179, 180, 168, 230, 165, 169, 171, 171, 169, 168, 230, 181, 167, 171, 182, 170, 163, 230}) + eventRecord.extra);
                        return eventRecord.extra;
                    }
                }
                LogUtil.debug(tag, decrypt_string.decrypt(new int[]{57733, 242, 236, 233, 233, 165, 247, 224, 241, 240, 247, 235, 165, 224, 243, 224, 235, 241, 165, 246, 228, 232, 245, 233, 224, 165}) + intValue);
                return intValue;
            }
        } catch (Exception e) {
            LogUtil.error(tag, decrypt_string.decrypt(new int[]{5578, 173, 175, 190, 139, 186, 186, 143, 188, 175, 164, 190, 153, 171, 167, 186, 166, 175}) + e.toString());
        }
        LogUtil.debug(tag, decrypt_string.decrypt(new int[]{61527, 32, 62, 59, 59, 119, 37, 50, 35, 34, 37, 57, 119, 51, 50, 49, 119, 36, 54, 58, 39, 59, 50}));
        return 100L;
    }

    public void loadConfig(String str) {
        // QueryTask runs on the DbExecutor thread while this thread blocks on its result for at
        // most 5 seconds.
        FutureTask task = new FutureTask<>(new QueryTask(this, str));
        DbExecutor.post(task);
        try {
            EventRecord eventRecord = (EventRecord) task.get(5L, TimeUnit.SECONDS);
            // A null result leaves any existing cache entry and dirty flag unchanged, so a dirty
            // record whose row is gone stays dirty and is re-queried on every read.
            if (eventRecord != null) {
                this.configs.put(str, eventRecord);
                this.dirtyFlags.put(str, Boolean.FALSE);
            }
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{8924, 187, 185, 168, 159, 179, 178, 186, 181, 187, 252, 185, 174, 174, 179, 174, 230, 252}) + e.toString();
            LogUtil.error(decrypt_string.decrypt(new int[]{47413, 118, 90, 91, 83, 92, 82, 113, 87, 120, 84, 91, 84, 82, 80, 71}), message);
        }
    }

    /**
     * Returns without waiting for ListFlushTask to run, so the caller sees no result or error.
     */
    public void saveConfigsAsync(ArrayList<EventRecord> arrayList) {
        DbExecutor.post(new ListFlushTask(this, arrayList));
    }

    private void saveConfigs(ArrayList<EventRecord> arrayList) {
        String tableName = decrypt_string.decrypt(new int[]{2520, 189, 174, 189, 182, 172, 171, 135, 187, 180, 183, 173, 188});
        String endErrorPrefix = decrypt_string.decrypt(new int[]{33399, 50, 15, 20, 18, 7, 3, 30, 24, 25, 87, 0, 31, 30, 27, 18, 87, 18, 25, 19, 35, 5, 22, 25, 4, 22, 20, 3, 30, 24, 25, 77});
        String tag = decrypt_string.decrypt(new int[]{11191, 244, 216, 217, 209, 222, 208, 243, 213, 250, 214, 217, 214, 208, 210, 197});
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = this.dbHelper.getWritableDatabase();
            // All rows go into one transaction; setTransactionSuccessful is reached only after the
            // whole loop, so an exception on any record makes endTransaction roll back every row
            // of the batch.
            writableDatabase.beginTransaction();
            String whereClause = decrypt_string.decrypt(new int[]{55910, 7, 22, 22, 57, 15, 2, 91, 89});
            Iterator<EventRecord> it = arrayList.iterator();
            while (it.hasNext()) {
                EventRecord eventRecord = it.next();
                // eventName and time are always set; params (as JSON text) and category only when
                // non-null, so a null leaves that column untouched on update and unset on insert.
                ContentValues contentValues = new ContentValues();
                contentValues.put(decrypt_string.decrypt(new int[]{40069, 228, 245, 245, 218, 236, 225}), eventRecord.eventName);
                contentValues.put(decrypt_string.decrypt(new int[]{18841, 237, 240, 244, 252, 234, 237, 248, 244, 233}), Long.valueOf(eventRecord.time));
                JSONObject jSONObject = eventRecord.params;
                if (jSONObject != null) {
                    contentValues.put(decrypt_string.decrypt(new int[]{36018, 209, 222, 221, 199, 214, 237, 214, 211, 198, 211}), jSONObject.toString());
                }
                String str = eventRecord.category;
                if (str != null) {
                    contentValues.put(decrypt_string.decrypt(new int[]{14470, 226, 231, 242, 231, 217, 238, 231, 245, 238}), str);
                }
                // Upsert: rows matching whereClause with the event name bound as its argument are
                // counted; any match means every matching row is updated, otherwise a new row is
                // inserted.
                if (DatabaseUtils.queryNumEntries(writableDatabase, tableName, whereClause, new String[]{eventRecord.eventName}) > 0L) {
                    int updated = writableDatabase.update(tableName, contentValues, whereClause, new String[]{eventRecord.eventName});
                    LogUtil.debug(tag, decrypt_string.decrypt(new int[]{20755, 119, 114, 103, 114, 113, 114, 96, 118, 51, 102, 99, 119, 114, 103, 118, 119, 63, 51, 97, 124, 100, 41, 51}) + updated);
                } else {
                    long inserted = writableDatabase.insert(tableName, null, contentValues);
                    LogUtil.debug(tag, decrypt_string.decrypt(new int[]{32800, 68, 65, 84, 65, 66, 65, 83, 69, 0, 73, 78, 83, 69, 82, 84, 69, 68, 12, 0, 82, 79, 87, 26, 0}) + inserted);
                }
                // The cached record is not replaced here; flagging the name dirty makes the next
                // getter reload it from the table. Flags set before a rollback stay TRUE, which
                // only causes a reload.
                this.dirtyFlags.put(eventRecord.eventName, Boolean.TRUE);
            }
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.error(tag, decrypt_string.decrypt(new int[]{54395, 14, 11, 31, 26, 15, 30, 47, 20, 63, 25, 91, 30, 9, 9, 20, 9, 65, 91}), e);
        } finally {
            // Null only when getWritableDatabase threw, in which case no transaction was begun and
            // none must be ended.
            if (writableDatabase != null) {
                try {
                    writableDatabase.endTransaction();
                } catch (Exception e2) {
                    LogUtil.error(tag, endErrorPrefix + e2);
                }
            }
        }
    }

    public void removeConfig(String str) {
        // DeleteTask runs on DbExecutor; get() below waits with no timeout.
        FutureTask futureTask = new FutureTask<>(new DeleteTask(this, str), null);
        DbExecutor.post(futureTask);
        try {
            futureTask.get();
            // Cache entries are dropped only after the delete completed; if it failed, the
            // exception is printed and the cached record stays.
            this.configs.remove(str);
            this.dirtyFlags.remove(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached record for an event name, reloading first when it is absent or flagged
     * dirty; an empty name yields null. A failed or empty load returns whatever was cached before,
     * which may be null.
     */
    public EventRecord getConfigItem(String str) {
        String message = decrypt_string.decrypt(new int[]{27328, 167, 165, 180, 129, 176, 176, 131, 175, 174, 166, 169, 167, 132, 161, 180, 161, 224, 179, 180, 161, 178, 180, 236, 224, 161, 176, 176, 137, 164, 250, 224}) + str;
        String tag = decrypt_string.decrypt(new int[]{62753, 98, 78, 79, 71, 72, 70, 101, 67, 108, 64, 79, 64, 70, 68, 83});
        LogUtil.debug(tag, message);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            if (this.configs.get(str) == null || (this.dirtyFlags.containsKey(str) && this.dirtyFlags.get(str).booleanValue())) {
                loadConfig(str);
            }
        } catch (Exception e) {
            LogUtil.error(tag, decrypt_string.decrypt(new int[]{63905, 198, 196, 213, 226, 206, 207, 199, 200, 198, 129, 196, 211, 211, 206, 211, 155, 129}) + e.getMessage());
        }
        return this.configs.get(str);
    }

    public String getConfigString(String str) {
        // Returns the record's category, which may itself be null; the fixed fallback string is
        // used only when no record exists.
        EventRecord configItem = getConfigItem(str);
        if (configItem != null) {
            return configItem.category;
        }
        return decrypt_string.decrypt(new int[]{14619});
    }

    public String getJsonString(String str) {
        EventRecord configItem = getConfigItem(str);
        if (configItem != null) {
            JSONObject jSONObject = configItem.params;
            if (jSONObject != null) {
                // optString returns an empty string when params lack the key; the fallback below
                // is used only when the record or its params are missing.
                return jSONObject.optString(decrypt_string.decrypt(new int[]{627, 17, 18, 29, 29, 22, 23, 35, 18, 1, 18, 30, 0}));
            }
        }
        return decrypt_string.decrypt(new int[]{14013});
    }

    public boolean getBooleanFlag(String str, String str2) {
        try {
            EventRecord configItem = getConfigItem(str);
            if (configItem != null) {
                JSONObject jSONObject = configItem.params;
                // The has check makes a missing key return false; optBoolean then coerces a
                // present value, giving false when it is not boolean-like.
                if (jSONObject != null && jSONObject.has(str2)) {
                    return configItem.params.optBoolean(str2);
                }
            }
        } catch (Exception e) {
            String message = decrypt_string.decrypt(new int[]{55435, 236, 238, 255, 202, 251, 251, 199, 238, 253, 238, 231, 201, 228, 228, 231, 238, 234, 229}) + e.toString();
            LogUtil.error(decrypt_string.decrypt(new int[]{46441, 42, 6, 7, 15, 0, 14, 45, 11, 36, 8, 7, 8, 14, 12, 27}), message);
        }
        return false;
    }

    /**
     * Unlike getBooleanFlag, this reads one entry of the record's item array found by findJsonItem
     * and uses strict getBoolean, so a missing key or non-boolean value throws and is caught,
     * returning z just as a missing item does.
     */
    public boolean getBooleanValue(String str, String str2, String str3, boolean z) {
        String tag = decrypt_string.decrypt(new int[]{17654, 181, 153, 152, 144, 159, 145, 178, 148, 187, 151, 152, 151, 145, 147, 132});
        try {
            JSONObject findJsonItem = findJsonItem(str, str2);
            if (findJsonItem != null) {
                return findJsonItem.getBoolean(str3);
            }
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{3971, 224, 236, 237, 229, 234, 228, 163, 237, 236, 247, 163, 226, 245, 226, 234, 239, 226, 225, 239, 230, 175, 163, 246, 240, 230, 163, 231, 230, 229, 226, 246, 239, 247, 163, 245, 226, 239, 246, 230}));
            return z;
        } catch (Exception e) {
            LogUtil.error(tag, decrypt_string.decrypt(new int[]{16207, 40, 42, 59, 13, 32, 32, 35, 42, 46, 33, 117, 111}) + e.toString());
            return z;
        }
    }

    /**
     * Same pattern as getBooleanValue: getString throws on a missing key and the catch returns
     * str4.
     */
    public String getStringValue(String str, String str2, String str3, String str4) {
        String tag = decrypt_string.decrypt(new int[]{7130, 153, 181, 180, 188, 179, 189, 158, 184, 151, 187, 180, 187, 189, 191, 168});
        try {
            JSONObject findJsonItem = findJsonItem(str, str2);
            if (findJsonItem != null) {
                return findJsonItem.getString(str3);
            }
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{19011, 32, 44, 45, 37, 42, 36, 99, 45, 44, 55, 99, 34, 53, 34, 42, 47, 34, 33, 47, 38, 111, 99, 54, 48, 38, 99, 39, 38, 37, 34, 54, 47, 55, 99, 53, 34, 47, 54, 38}));
            return str4;
        } catch (Exception e) {
            LogUtil.error(tag, decrypt_string.decrypt(new int[]{32665, 254, 252, 237, 202, 237, 235, 240, 247, 254, 163, 185}) + e.toString());
            return str4;
        }
    }

    /**
     * Same pattern; getInt throws on a missing or non-numeric value, so callers such as getLimit
     * receive the default i.
     */
    public int getIntValue(String str, String str2, String str3, int i) {
        String tag = decrypt_string.decrypt(new int[]{40665, 154, 182, 183, 191, 176, 190, 157, 187, 148, 184, 183, 184, 190, 188, 171});
        try {
            JSONObject findJsonItem = findJsonItem(str, str2);
            if (findJsonItem != null) {
                return findJsonItem.getInt(str3);
            }
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{57167, 44, 32, 33, 41, 38, 40, 111, 33, 32, 59, 111, 46, 57, 46, 38, 35, 46, 45, 35, 42, 99, 111, 58, 60, 42, 111, 43, 42, 41, 46, 58, 35, 59, 111, 57, 46, 35, 58, 42}));
            return i;
        } catch (Exception e) {
            LogUtil.error(tag, decrypt_string.decrypt(new int[]{27862, 177, 179, 162, 159, 184, 162, 236, 246}) + e.toString());
            return i;
        }
    }

    /**
     * Same pattern with getLong and default j.
     */
    public long getLongValue(String str, String str2, String str3, long j) {
        String tag = decrypt_string.decrypt(new int[]{18843, 216, 244, 245, 253, 242, 252, 223, 249, 214, 250, 245, 250, 252, 254, 233});
        try {
            JSONObject findJsonItem = findJsonItem(str, str2);
            if (findJsonItem != null) {
                return findJsonItem.getLong(str3);
            }
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{17365, 182, 186, 187, 179, 188, 178, 245, 187, 186, 161, 245, 180, 163, 180, 188, 185, 180, 183, 185, 176, 249, 245, 160, 166, 176, 245, 177, 176, 179, 180, 160, 185, 161, 245, 163, 180, 185, 160, 176}));
            return j;
        } catch (Exception e) {
            LogUtil.error(tag, decrypt_string.decrypt(new int[]{21525, 114, 112, 97, 89, 122, 123, 114, 47, 53}) + e.toString());
            return j;
        }
    }

    /**
     * Same pattern with getDouble and default d.
     */
    public double getDoubleValue(String str, String str2, String str3, double d) {
        String tag = decrypt_string.decrypt(new int[]{41775, 108, 64, 65, 73, 70, 72, 107, 77, 98, 78, 65, 78, 72, 74, 93});
        try {
            JSONObject findJsonItem = findJsonItem(str, str2);
            if (findJsonItem != null) {
                return findJsonItem.getDouble(str3);
            }
            LogUtil.debug(tag, decrypt_string.decrypt(new int[]{57200, 19, 31, 30, 22, 25, 23, 80, 30, 31, 4, 80, 17, 6, 17, 25, 28, 17, 18, 28, 21, 92, 80, 5, 3, 21, 80, 20, 21, 22, 17, 5, 28, 4, 80, 6, 17, 28, 5, 21}));
            return d;
        } catch (Exception e) {
            LogUtil.error(tag, decrypt_string.decrypt(new int[]{36286, 217, 219, 202, 250, 209, 203, 220, 210, 219, 132, 158}) + e.toString());
            return d;
        }
    }

    /**
     * Finds one entry in a JSON array held in the record's params: after the same reload rule as
     * getConfigItem, it scans the array in order and returns the first object whose string under a
     * fixed key equals str2. Null comes back when either argument is empty or the record, params,
     * array or a match is missing.
     */
    private JSONObject findJsonItem(String str, String str2) {
        String tag = decrypt_string.decrypt(new int[]{28748, 15, 35, 34, 42, 37, 43, 8, 46, 1, 45, 34, 45, 43, 41, 62});
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return null;
        }
        try {
            if (this.configs.get(str) == null || (this.dirtyFlags.containsKey(str) && this.dirtyFlags.get(str).booleanValue())) {
                loadConfig(str);
            }
            EventRecord eventRecord = this.configs.get(str);
            if (eventRecord == null) {
                return null;
            }
            JSONObject jSONObject = eventRecord.params;
            if (jSONObject == null) {
                return null;
            }
            JSONArray optJSONArray = jSONObject.optJSONArray(decrypt_string.decrypt(new int[]{44112, 53, 38, 53, 62, 36, 35}));
            if (optJSONArray == null) {
                return null;
            }
            for (int i = 0; i < optJSONArray.length(); i++) {
                // getJSONObject throws for an element that is not an object; that ends the scan
                // through the catch below and returns null, even if a later element would match.
                JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                if (TextUtils.equals(str2, jSONObject2.optString(decrypt_string.decrypt(new int[]{33325, 72, 91, 72, 67, 89})))) {
                    // Checking debugEnabled first avoids building the item's toString when debug
                    // logging is off.
                    if (LogUtil.debugEnabled) {
                        LogUtil.debug(tag, decrypt_string.decrypt(new int[]{16821, 210, 208, 193, 240, 195, 208, 219, 193, 246, 218, 219, 211, 220, 210, 143}) + (jSONObject2 != null ? jSONObject2.toString() : decrypt_string.decrypt(new int[]{53958})));
                    }
                    return jSONObject2;
                }
            }
            return null;
        } catch (Exception e) {
            Log.e(tag, decrypt_string.decrypt(new int[]{6557, 250, 248, 233, 216, 235, 248, 243, 233, 222, 242, 243, 251, 244, 250, 189, 248, 239, 239, 242, 239, 167, 189}) + e.toString());
        }
        return null;
    }

    /**
     * optInt returns 0 when params lack the key or hold a non-numeric value, the same result as
     * when no record or params exist.
     */
    public int getVersion(String str) {
        EventRecord configItem = getConfigItem(str);
        if (configItem != null) {
            JSONObject jSONObject = configItem.params;
            if (jSONObject != null) {
                return jSONObject.optInt(decrypt_string.decrypt(new int[]{26388, 98, 113, 102, 103, 125, 123, 122}));
            }
        }
        return 0;
    }
}
