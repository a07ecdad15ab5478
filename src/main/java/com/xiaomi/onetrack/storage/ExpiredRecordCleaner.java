/*
 * Deletes old rows from a table in the event database held by EventDbManager, and is meant to run
 * as a Runnable. It takes the manager's db helper and locks on it. It then computes a cutoff of
 * midnight seven days back and queries whether any row matches the selection bound to that cutoff.
 * Only when a row matches does it delete with the same selection and arguments. Errors are logged
 * rather than thrown, and the cursor is closed on every path.
 */
package com.xiaomi.onetrack.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

import java.util.Calendar;

public class ExpiredRecordCleaner implements Runnable {
    public final EventDbManager dbManager;

    public ExpiredRecordCleaner(EventDbManager dbManager) {
        this.dbManager = dbManager;
    }

    @Override
    public void run() {
        // Without a helper there is no database to open, so the run ends quietly without logging.
        if (EventDbManager.getDbHelper(dbManager) == null) {
            return;
        }

        // Locking on the helper makes this cleanup wait for, and block, any other code that
        // synchronizes on the same helper instance.
        synchronized (EventDbManager.getDbHelper(dbManager)) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = EventDbManager.getDbHelper(dbManager).getWritableDatabase();
                // 计算 7 天前零点的时间戳
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Calendar is lenient by default, so going below day 1 rolls back into the
                // previous year: on day 3 the value becomes -4, which lands in late December.
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // Example: at 15:30 on day 10 of the year, the cutoff is 00:00:00 on day 3, and
                // the milliseconds field keeps the current time's value.
                long expiredTime = calendar.getTimeInMillis();
                int deleteCount;
                String selection = decrypt_string.decrypt(new int[]{64976, 164, 185, 189, 181, 163, 164,
                        177, 189, 160, 240, 236, 240, 239, 240});
                // The cutoff is passed as a bound argument, so the same selection text and args
                // serve both the query and the delete.
                String[] selectionArgs = {Long.toString(expiredTime)};
                cursor = db.query(decrypt_string.decrypt(new int[]{56041, 132, 134, 135, 128, 157, 134, 155}),
                        new String[]{
                                decrypt_string.decrypt(new int[]{3015, 179, 174, 170, 162, 180, 179, 166, 170, 183})},
                        selection, selectionArgs, null, null,
                        decrypt_string.decrypt(new int[]{21807, 91, 70, 66, 74, 92, 91, 78, 66, 95, 15, 110, 124,
                                108}));
                // The query is only an existence check and its rows are never read; a zero count
                // skips both the delete and its log line.
                if (cursor.getCount() != 0) {
                    deleteCount = db.delete(decrypt_string.decrypt(new int[]{61952, 109, 111, 110, 105, 116, 111,
                                    114}), selection,
                            selectionArgs);
                    LogUtil.i(decrypt_string.decrypt(new int[]{63195, 154, 191, 150, 180, 181, 178, 175, 180, 169,
                                    150, 186, 181, 186, 188, 190, 169}),
                            decrypt_string.decrypt(new int[]{24107, 1, 1, 1, 11, 79, 78, 71, 78, 95, 78, 79, 11, 68,
                                    73, 88, 68, 71, 78, 95, 78, 11, 74, 79, 11, 70, 68, 69, 66, 95, 68, 89, 11, 72,
                                    68, 94, 69, 95, 22}) + deleteCount);
                }

                // This runs whether or not anything was deleted, and it adds the manager's
                // database name to the message.
                if (LogUtil.DEBUG) {
                    LogUtil.i(decrypt_string.decrypt(new int[]{46655, 126, 91, 114, 80, 81, 86, 75, 80, 77, 114, 94,
                                    81, 94, 88, 90, 77}),
                            decrypt_string.decrypt(new int[]{8001, 32, 39, 53, 36, 51, 97, 37, 36, 45, 36, 53, 36,
                                    97, 46, 35, 50, 46, 45, 36, 53, 36, 97, 32, 37, 97, 44, 46, 47, 40, 53, 46, 51,
                                    97, 51, 36, 34, 46, 51, 37, 97, 51, 36, 44, 32, 40, 47, 50, 124})
                                    + dbManager.getDbName());
                }
            } catch (Exception e) {
                LogUtil.e(decrypt_string.decrypt(new int[]{36212, 53, 16, 57, 27, 26, 29, 0, 27, 6, 57, 21, 26, 21,
                                19, 17, 6}),
                        decrypt_string.decrypt(new int[]{64016, 98, 117, 125, 127, 102, 117, 48, 127, 114, 99, 127,
                                124, 117, 100, 117, 48, 113, 116, 48, 125, 127, 126, 121, 100, 127, 98, 48, 118,
                                113, 121, 124, 117, 116, 48, 103, 121, 100, 120, 48}) + e);
            } finally {
                // The cursor is still null if opening the database or running the query failed.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
