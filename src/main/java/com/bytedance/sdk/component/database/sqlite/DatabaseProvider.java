/*
 * Singleton StoreApp that opens one writable database through AppDbHelper on first request and
 * then returns the same instance. It also supplies the fixed table names that AppDbHelper reads
 * when building the schema.
 */
package com.bytedance.sdk.component.database.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bytedance.sdk.component.eventlog.api.StoreApp;
import com.common.decrypt_string;

public class DatabaseProvider implements StoreApp {
    /**
     * It is volatile so that the unlocked first null check in getDatabase sees a fully published
     * database.
     */
    private volatile SQLiteDatabase database;
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // Double-checked locking: the second check inside the lock stops two racing threads from
        // each opening a helper.
        if (this.database == null) {
            synchronized (this) {
                if (this.database == null) {
                    // The provider passes itself as the config, so the names below feed
                    // createTables. Only the first caller's Context is used; the Contexts of later
                    // calls are ignored.
                    this.database = new AppDbHelper(context, this).getWritableDatabase();
                    Log.d(decrypt_string.decrypt(new int[]{28628, 184, 187, 179, 139, 176, 177, 178, 181, 161, 184, 160}), decrypt_string.decrypt(new int[]{18183, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 67, 69, 39, 68, 85, 66, 70, 83, 66, 39, 39, 84, 82, 68, 68, 66, 84, 84, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42, 42}));
                }
            }
        }
        return this.database;
    }

    @Override
    public String getCacheTableName() {
        return decrypt_string.decrypt(new int[]{16783, 227, 224, 232, 252, 251, 238, 251, 252, 237, 238, 251, 236, 231});
    }

    @Override
    public String getExtraName() {
        // Returns null. The createTables shown does not read this name.
        return null;
    }

    @Override
    public String getPrimaryTableName() {
        return decrypt_string.decrypt(new int[]{23629, 33, 34, 42, 37, 36, 42, 37, 61, 63, 36, 34, 63, 36, 57, 52});
    }

    @Override
    public String getSecondaryName() {
        // Returns null. Like the extra name, it plays no part in the shown schema creation.
        return null;
    }

    @Override
    public String getIndexName() {
        return decrypt_string.decrypt(new int[]{58550, 218, 217, 209, 197, 194, 215, 194, 197});
    }

    @Override
    public String getVersionName() {
        return decrypt_string.decrypt(new int[]{8725, 116, 113, 112, 99, 112, 123, 97});
    }
}
