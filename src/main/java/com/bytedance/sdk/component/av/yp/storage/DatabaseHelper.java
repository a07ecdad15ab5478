/*
 * Process-wide singleton for SQLite access to stored event records. getInstance lazily creates one
 * instance with double-checked locking on a volatile field. Each DatabaseOps method gets the
 * database from the config's provider through openDatabase. When the database is unavailable or
 * the call fails, it returns a neutral value: 0, -1 or an empty cursor. Exceptions are swallowed
 * unless the database is inside a transaction, in which case they propagate to the caller. The
 * list insert writes a whole batch within one transaction.
 */
package com.bytedance.sdk.component.av.yp.storage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONObject;

public class DatabaseHelper {

    @SuppressLint("StaticFieldLeak")
    private static volatile DatabaseHelper sInstance;

    private Context context;
    private DatabaseOps ops;

    private DatabaseHelper(Context context) {
        try {
            // Only the application context is kept, so the static instance does not hold on to a
            // shorter-lived context. If context is null, the exception is swallowed before ops is
            // created, leaving both fields null and getOps returning null.
            this.context = context.getApplicationContext();
            if (ops == null) {
                ops = new DatabaseOps();
            }
        } catch (Throwable t) {
        }
    }

    private Context getContext() {
        return context;
    }

    /**
     * The first caller's context builds the instance; contexts passed on later calls are ignored.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DatabaseHelper.class) {
                if (sInstance == null) {
                    sInstance = new DatabaseHelper(context);
                }
            }
        }
        return sInstance;
    }

    public DatabaseOps getOps() {
        return ops;
    }


    public class DatabaseOps {

        public DatabaseOps() {
        }

        /**
         * Returns null when the provider gives no database or a closed one. On a failure it
         * rethrows only if a database was obtained and is mid-transaction; otherwise it returns
         * null.
         */
        private SQLiteDatabase openDatabase(ConfigContext config) {
            SQLiteDatabase database = null;
            try {
                database = config.getDatabaseProvider().getDatabase(config.getContext());
                if (database == null || !database.isOpen()) {
                    return null;
                }
                database.setLockingEnabled(false);
                Logger2.logDebug(decrypt_string.decrypt(new int[]{0xAF54, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x37, 0x3B, 0x3A, 0x32, 0x3D, 0x33, 0x19, 0x35, 0x3A, 0x35, 0x33, 0x31, 0x26, 0x7A, 0x33, 0x31, 0x20, 0x10, 0x36, 0x17, 0x35, 0x38, 0x38, 0x36, 0x35, 0x37, 0x3F, 0x7C, 0x7D, 0x7A, 0x33, 0x31, 0x20, 0x10, 0x35, 0x20, 0x35, 0x36, 0x35, 0x27, 0x31, 0x74, 0x74, 0x7, 0x1, 0x17, 0x17, 0x11, 0x7, 0x7, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79, 0x79}), config);
            } catch (Throwable t) {
                t.printStackTrace();
                // 捕获异常后主动抛出
                if (database != null && database.inTransaction()) {
                    throw t;
                }
                return null;
            }
            return database;
        }

        /**
         * Fetches the database again from the provider and returns false when none is available.
         * The catch blocks below use it to decide between rethrowing and returning a default.
         */
        private boolean isInTransaction(ConfigContext config) {
            SQLiteDatabase database = openDatabase(config);
            return (database != null && database.inTransaction());
        }

        /**
         * 删除记录
         */
        public int delete(ConfigContext config, String table, String whereClause, String[] whereArgs) {
            // A result of 0 covers both no matching rows and a missing or failing database, so
            // callers cannot tell these apart.
            int result = 0;
            try {
                SQLiteDatabase database = openDatabase(config);
                if (database != null) {
                    result = database.delete(table, whereClause, whereArgs);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 捕获异常后主动抛出
                if (isInTransaction(config)) {
                    throw e;
                }
            }
            return result;
        }

        /**
         * 插入记录
         */
        public long insert(ConfigContext config, String table, String nullColumnHack,
                           ContentValues values) {
            // The default -1 matches the value SQLiteDatabase.insert returns on failure, so
            // callers check a single sentinel.
            long result = -1;
            try {
                SQLiteDatabase database = openDatabase(config);
                if (database != null) {
                    result = database.insert(table, nullColumnHack, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 捕获异常后主动抛出
                if (isInTransaction(config)) {
                    throw e;
                }
            }
            return result;
        }

        /**
         * 查询记录
         */
        public Cursor query(ConfigContext config, String table, String[] columns, String selection,
                            String[] selectionArgs, String groupBy, String having, String orderBy) {
            // The cursor starts as an EmptyCursor so callers never receive null. A real cursor
            // from the database must be closed by the caller.
            Cursor cursor = new EmptyCursor();
            try {
                SQLiteDatabase database = openDatabase(config);
                if (database != null) {
                    cursor = database.query(table, columns, selection, selectionArgs, groupBy, having,
                            orderBy);
                }
            } catch (Throwable t) {
                t.printStackTrace();
                EmptyCursor emptyCursor = new EmptyCursor();
                // 捕获异常后主动抛出
                if (isInTransaction(config)) {
                    throw t;
                }
                return emptyCursor;
            }
            return cursor;
        }

        /**
         * 更新记录
         */
        public int update(ConfigContext config, String table, ContentValues values, String whereClause,
                          String[] whereArgs) {
            int result = 0;
            try {
                SQLiteDatabase database = openDatabase(config);
                if (database != null) {
                    result = database.update(table, values, whereClause, whereArgs);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 捕获异常后主动抛出
                if (isInTransaction(config)) {
                    throw e;
                }
            }
            return result;
        }

        /**
         * 插入记录到数据库，支持事务
         */
        public synchronized void insert(ConfigContext config, String table, String nullColumnHack,
                                        List<CacheEntry> events) {
            // Synchronized on the DatabaseOps instance, which serializes batch inserts through one
            // helper.
            SQLiteDatabase database = null;
            try {
                database = openDatabase(config);
                if (database != null) {
                    database.beginTransaction();
                    // One ContentValues is reused for every row. It is cleared after each event
                    // with JSON so that no column carries over to the next row, even when that
                    // event was skipped.
                    ContentValues values = new ContentValues();
                    for (int i = 0; i < events.size(); i++) {
                        CacheEntry mEvent = events.get(i);
                        if (mEvent != null) {
                            JSONObject event = mEvent.getJson();
                            if (event != null) {
                                values.put(decrypt_string.decrypt(new int[]{0x8C4A, 0x23, 0x2E}), mEvent.getEventId());
                                String jsonStr = config.getEncoder().encode(event.toString());
                                // Events that are null, have null JSON, or encode to an empty
                                // string are skipped, but the log still counts events.size(). For
                                // example, 3 events with one null JSON insert 2 rows and log 3.
                                if (!TextUtils.isEmpty(jsonStr)) {
                                    values.put(decrypt_string.decrypt(new int[]{0x60F9, 0x8F, 0x98, 0x95, 0x8C, 0x9C}), jsonStr);
                                    // This timestamp is taken per row at insert time, separately
                                    // from the timestamp set on the CacheEntry at dispatch.
                                    values.put(decrypt_string.decrypt(new int[]{0x4330, 0x57, 0x55, 0x5E, 0x6F, 0x44, 0x59, 0x5D, 0x55}), System.currentTimeMillis());
                                    values.put(decrypt_string.decrypt(new int[]{0xED18, 0x6A, 0x7D, 0x6C, 0x6A, 0x61}), 0);
                                    values.put(decrypt_string.decrypt(new int[]{0x9AAF, 0xCA, 0xC1, 0xCC, 0xDD, 0xD6, 0xDF, 0xDB}), 1);
                                    // The row insert's return value is not checked, so a row that
                                    // fails with -1 does not stop the batch or its commit.
                                    database.insert(table, nullColumnHack, values);
                                }
                                values.clear();
                            }
                        }
                    }
                    // This is reached only if the loop finishes without an exception; otherwise
                    // endTransaction in the finally block rolls back every row of the batch.
                    database.setTransactionSuccessful();
                    Logger2.logInfo(decrypt_string.decrypt(new int[]{0xBBF4, 0xB0, 0xB6, 0xBC, 0x91, 0x98, 0x84, 0x91, 0x86}), table + decrypt_string.decrypt(new int[]{0xAEB6, 0x96, 0xDF, 0xD8, 0xC5, 0xD3, 0xC4, 0xC2, 0x96, 0xDA, 0xDF, 0xC5, 0xC2, 0x96, 0xC5, 0xDF, 0xCC, 0xD3, 0x8B}) + events.size(),config);
                }
            } catch (Exception e) {
                Logger2.logInfo(decrypt_string.decrypt(new int[]{0x1772, 0x36, 0x30, 0x3A, 0x17, 0x1E, 0x2, 0x17, 0x0}), table + decrypt_string.decrypt(new int[]{0xFE78, 0x58, 0x11, 0x16, 0xB, 0x1D, 0xA, 0xC, 0x58, 0x14, 0x11, 0xB, 0xC, 0x58, 0x1D, 0xA, 0xA, 0x17, 0xA, 0x45}) + events.size());
                e.printStackTrace();
                // 捕获异常后主动抛出
                if (isInTransaction(config)) {
                    throw e;
                }
            } finally {
                // endTransaction pairs with beginTransaction; it commits if marked successful and
                // rolls back otherwise.
                if (database != null) {
                    database.endTransaction();
                }
            }
        }

        /**
         * 执行sql 语句
         */
        public void execSql(ConfigContext config, String sqlStr) throws SQLException {
            SQLiteDatabase database = null;
            try {
                database = openDatabase(config);
                if (database != null) {
                    database.execSQL(sqlStr);
                }
            } catch (Throwable e) {
                // 捕获异常后主动抛出
                if (isInTransaction(config)) {
                    throw e;
                }
            }
        }
    }

    /**
     * A zero-row, zero-column cursor in which every getter returns null or 0 and isNull returns
     * true. Its private constructor means only DatabaseHelper code creates it, as the failure
     * result of query.
     */
    public class EmptyCursor extends AbstractCursor {

        private EmptyCursor() {
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[]{};
        }

        @Override
        public String getString(int column) {
            return null;
        }

        @Override
        public short getShort(int column) {
            return 0;
        }

        @Override
        public int getInt(int column) {
            return 0;
        }

        @Override
        public long getLong(int column) {
            return 0;
        }

        @Override
        public float getFloat(int column) {
            return 0;
        }

        @Override
        public double getDouble(int column) {
            return 0;
        }

        @Override
        public boolean isNull(int column) {
            return true;
        }
    }
}
