/*
 * Builds the schema of an SQLite database opened at version 1, taking its table names from the
 * StoreApp config given at construction. onCreate runs createTables. onUpgrade runs createTables
 * again when the version did not drop; otherwise it first drops every table that getTableNames
 * lists. Any Throwable raised in either callback is swallowed, so a failed schema step leaves the
 * database as it is rather than failing the open.
 */
package com.bytedance.sdk.component.database.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bytedance.sdk.component.eventlog.api.StoreApp;
import com.bytedance.sdk.component.retry.queue.SqlRecordStore;
import com.bytedance.sdk.component.av.event.store.DefaultEventRecordStore;
import com.bytedance.sdk.component.av.event.store.EventRecordStore;
import com.bytedance.sdk.component.av.event.store.EventStore;
import com.bytedance.sdk.component.av.event.store.ExtendedEventStore;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;

public class AppDbHelper extends SQLiteOpenHelper {
    public final Context context;
    /**
     * Supplies the names that createTables uses. It is set once in the constructor and read each
     * time tables are created.
     */
    private StoreApp config;

    public AppDbHelper(Context context, StoreApp storeApp) {
        // The version is fixed at 1 and no cursor factory is given.
        super(context, decrypt_string.decrypt(new int[]{60331, 223, 223, 202, 207, 199, 196, 204, 133, 207, 201}), null, 1);
        this.context = context;
        this.config = storeApp;
    }


    // Reads the table names from the schema, leaving out two reserved names.
    private ArrayList<String> getTableNames(SQLiteDatabase database) {
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(decrypt_string.decrypt(new int[]{4044, 191, 169, 160, 169, 175, 184, 236, 162, 173, 161, 169, 236, 170, 190, 163, 161, 236, 191, 189, 160, 165, 184, 169, 147, 161, 173, 191, 184, 169, 190, 236, 187, 164, 169, 190, 169, 236, 184, 181, 188, 169, 241, 235, 184, 173, 174, 160, 169, 235, 236, 163, 190, 168, 169, 190, 236, 174, 181, 236, 162, 173, 161, 169}), null);
            // A null cursor gives an empty list, so dropTables does nothing.
            if (cursor == null) {
                return arrayList;
            }
            while (cursor.moveToNext()) {
                // Only column 0 is read, and each row yields one table name.
                String string = cursor.getString(0);
                if (!string.equals(decrypt_string.decrypt(new int[]{25069, 140, 131, 137, 159, 130, 132, 137, 178, 128, 136, 153, 140, 137, 140, 153, 140}))) {
                    if (!string.equals(decrypt_string.decrypt(new int[]{38032, 227, 225, 252, 249, 228, 245, 207, 227, 245, 225, 229, 245, 254, 243, 245}))) {
                        arrayList.add(string);
                    }
                }
            }
            cursor.close();
            return arrayList;
        } catch (Exception unused) {
            return arrayList;
        }
    }

    /**
     * Runs five statements in a fixed order. A failure stops the remaining statements, because the
     * exception goes up to onCreate or onUpgrade, where it is swallowed.
     */
    private void createTables(SQLiteDatabase database) {
        Log.d(decrypt_string.decrypt(new int[]{17979, 87, 84, 92, 100, 95, 94, 93, 90, 78, 87, 79}), decrypt_string.decrypt(new int[]{9413, 172, 171, 172, 177, 129, 135, 235, 235, 235, 235, 235, 235, 235, 235}));
        // The first four statements are each built from a config name. The fifth,
        // SqlRecordStore's, takes no name.
        database.execSQL(EventRecordStore.buildLogUrl(this.config.getVersionName()));
        database.execSQL(DefaultEventRecordStore.buildDownloadUrl(this.config.getPrimaryTableName()));
        database.execSQL(EventStore.fullSql(this.config.getIndexName()));
        database.execSQL(ExtendedEventStore.extendedFullSql(this.config.getCacheTableName()));
        database.execSQL(SqlRecordStore.getCreateTableSql());
    }

    private void dropTables(SQLiteDatabase database) {
        ArrayList<String> tableNames = getTableNames(database);
        if (tableNames == null || tableNames.size() <= 0) {
            return;
        }
        Iterator<String> it = tableNames.iterator();
        while (it.hasNext()) {
            // Each table name is formatted into the same statement template and run on its own.
            database.execSQL(String.format(decrypt_string.decrypt(new int[]{34281, 173, 187, 166, 185, 201, 189, 168, 171, 165, 172, 201, 160, 175, 201, 172, 177, 160, 186, 189, 186, 201, 204, 154, 201, 210}), it.next()));
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            // Swallowing errors here lets getWritableDatabase still return a database even when
            // table creation failed.
            createTables(database);
        } catch (Throwable unused) {
        }
    }

    // Tables are only dropped and rebuilt when the old version is higher than the new one.
    @Override
    public void onUpgrade(SQLiteDatabase database, int version, int version2) {
        String tag = decrypt_string.decrypt(new int[]{59002, 22, 21, 29, 37, 30, 31, 28, 27, 15, 22, 14});
        try {
            Log.d(tag, new StringBuilder().append(decrypt_string.decrypt(new int[]{48442, 85, 84, 111, 74, 93, 72, 91, 94, 95, 20, 20, 20, 20, 126, 91, 78, 91, 88, 91, 73, 95, 26, 76, 95, 72, 73, 83, 85, 84, 26, 79, 74, 93, 72, 91, 94, 95, 20, 20, 20, 20, 20, 85, 86, 94, 0})).append(version).append(decrypt_string.decrypt(new int[]{7024, 92, 30, 21, 7, 74})).append(version2).toString());
            // For example, going from 1 to 2 only runs createTables, while going from 2 to 1 drops
            // the listed tables first and then recreates them.
            if (version <= version2) {
                createTables(database);
                return;
            }
            dropTables(database);
            createTables(database);
            Log.d(tag, decrypt_string.decrypt(new int[]{25177, 54, 55, 12, 41, 62, 43, 56, 61, 60, 119, 119, 119, 11, 60, 47, 60, 43, 42, 60, 121, 48, 55, 42, 45, 56, 53, 53, 56, 45, 48, 54, 55, 121, 29, 56, 45, 56, 59, 56, 42, 60, 121, 43, 60, 42, 60, 45, 121, 116, 121, 58, 43, 60, 56, 45, 60, 121, 45, 56, 59, 53, 60, 119, 119, 119, 119, 119}));
        } catch (Throwable unused) {
        }
    }
}
