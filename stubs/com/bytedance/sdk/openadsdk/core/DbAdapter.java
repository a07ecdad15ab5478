// Stand-in for the bundled ad SDK's shared database adapter that the cross-process provider serves (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DbAdapter {
    private static final String TAG = "DbAdapter";
    private static final String DB_NAME = "ttopensdk.db";
    private final Context context;
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        this.context = context;
    }

    private synchronized SQLiteDatabase db() {
        if (db == null && context != null) {
            db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return db;
    }

    public int delete(String table, String where, String[] args) {
        try {
            SQLiteDatabase d = db();
            return d == null ? 0 : d.delete(table, where, args);
        } catch (Exception e) {
            Log.w(TAG, "delete failed", e);
            return 0;
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        try {
            SQLiteDatabase d = db();
            return d == null ? -1 : d.insert(table, nullColumnHack, values);
        } catch (Exception e) {
            Log.w(TAG, "insert failed", e);
            return -1;
        }
    }

    public int update(String table, ContentValues values, String where, String[] args) {
        try {
            SQLiteDatabase d = db();
            return d == null ? 0 : d.update(table, values, where, args);
        } catch (Exception e) {
            Log.w(TAG, "update failed", e);
            return 0;
        }
    }

    public Cursor query(String table, String[] columns, String selection, String[] args, String groupBy, String having, String orderBy) {
        try {
            SQLiteDatabase d = db();
            return d == null ? null : d.query(table, columns, selection, args, groupBy, having, orderBy);
        } catch (Exception e) {
            Log.w(TAG, "query failed", e);
            return null;
        }
    }

    /** Runs one SQL statement as given by the caller. */
    public void execute(String sql) {
        try {
            SQLiteDatabase d = db();
            if (d != null) {
                d.execSQL(sql);
            }
        } catch (Exception e) {
            Log.w(TAG, "execute failed", e);
        }
    }

    /** Begins a transaction. */
    public void prepare() {
        SQLiteDatabase d = db();
        if (d != null && !d.inTransaction()) {
            d.beginTransaction();
        }
    }

    /** Marks the open transaction successful. */
    public void commit() {
        SQLiteDatabase d = db();
        if (d != null && d.inTransaction()) {
            d.setTransactionSuccessful();
        }
    }

    /** Ends the open transaction. */
    public void finish() {
        SQLiteDatabase d = db();
        if (d != null && d.inTransaction()) {
            d.endTransaction();
        }
    }
}
