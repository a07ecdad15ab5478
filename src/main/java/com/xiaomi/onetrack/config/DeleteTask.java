/*
 * Runnable that deletes the rows matching one key from a table in the ConfigDbManager's database,
 * on whatever thread runs it.
 */
package com.xiaomi.onetrack.config;

import android.database.sqlite.SQLiteDatabase;

import com.common.decrypt_string;

public class DeleteTask implements Runnable {
    public final ConfigDbManager manager;
    public final String key;

    public DeleteTask(ConfigDbManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void run() {
        // If the writable database cannot be opened, the stack trace is printed and the task
        // returns without deleting.
        SQLiteDatabase database;
        try {
            database = ConfigDbManager.getDbHelper(this.manager).getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String whereClause = decrypt_string.decrypt(new int[]{20796, 93, 76, 76, 99, 85, 88, 1, 3});
        String table = decrypt_string.decrypt(new int[]{36915, 86, 69, 86, 93, 71, 64, 108, 80, 95, 92, 70, 87});

        try {
            // The key is passed as a bind argument for the where clause, not concatenated into it.
            // A failed delete is only printed.
            database.delete(table, whereClause, new String[]{this.key});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
