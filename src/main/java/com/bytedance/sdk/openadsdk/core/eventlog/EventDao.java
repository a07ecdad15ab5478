/*
 * Stores, looks up and trims event records kept in a table reached through MultiProcessDb, with
 * each method passing AppContext.getContext() and rows grouped by a name argument. Table names,
 * column names, selections and sort clauses are all built at run time by decrypt_string.decrypt,
 * so each call decodes its own copy. Selection arguments are positional and must follow the
 * placeholder order of the selection they belong to. Methods that take a Policy add a third
 * argument, 6430, when it is scoped. No fields hold state between calls. insertRecord evicts one
 * row before it inserts, so the row being added is not the one removed.
 */
package com.bytedance.sdk.openadsdk.core.eventlog;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.multipro.db.MultiProcessDb;
import com.common.decrypt_string;

/**
 * Has no fields, so every method works only from its arguments, the current time and the shared
 * application context.
 */
public class EventDao implements EventDataSource {

    @Override
    public boolean exists(String name, EventRecords.Policy policy) {
        // The time is read once, so the selection compares every row against a single instant.
        long now = System.currentTimeMillis();
        Cursor cursor;
        // Scoped policies pass three arguments (now, name, 6430) and unscoped ones pass two (now,
        // name). Each list has to match the placeholders in its own decoded selection.
        if (policy.isScoped()) {
            cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{57979, 22, 30, 15, 26, 36, 24, 26, 24, 19, 30}), null, decrypt_string.decrypt(new int[]{27006, 27, 6, 14, 23, 12, 27, 33,
                    10, 23, 19, 27, 94, 64, 65, 94, 63, 48, 58, 94, 12, 23, 10, 94, 67, 65, 94, 63, 48, 58, 94, 13, 31, 8, 27, 33, 8, 27, 12, 13, 23, 17,
                    16, 94, 67, 65, 94, 63, 48, 58, 94, 23, 13, 33, 11, 13, 23, 16, 25, 94, 67, 94, 78}),
                    new String[]{
                            String.valueOf(now), name, String.valueOf(6430)
                    },
                    null, null, null
            );
        } else {
            // No order clause is given, since only the row count matters here.
            cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{24579, 110, 102, 119, 98, 92, 96, 98, 96, 107, 102}), null, decrypt_string.decrypt(new int[]{54320, 85, 72, 64, 89, 66, 85, 111,
                    68, 89, 93, 85, 16, 14, 15, 16, 113, 126, 116, 16, 66, 89, 68, 16, 13, 15, 16, 113, 126, 116, 16, 89, 67, 111, 69, 67, 89, 94, 87, 16,
                    13, 16, 0}),
                    new String[]{
                            String.valueOf(now), name
                    },
                    null, null, null
            );
        }
        // A null cursor counts as no match, so the method returns false instead of throwing.
        boolean exists = false;
        if (cursor != null) {
            exists = cursor.getCount() > 0;
            // The cursor is closed right after counting, and nothing else reads from it.
            cursor.close();
        }
        return exists;
    }

    @Override
    public void insertRecord(String name, EventRecords.Candidate candidate, boolean flag, long now, EventRecords.Policy policy) {
        // A cap of zero or less skips both the eviction query and the insert, so nothing is stored
        // for this policy.
        if (policy.getMaxCount() <= 0) {
            return;
        }

        // Selects the rows for this name alone, without the time or scope filters used elsewhere,
        // sorted by a decoded order clause. Its row count is what gets compared with the cap.
        Cursor cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{16230, 11, 3, 18, 7, 57, 5, 7, 5, 14, 3}), null, decrypt_string.decrypt(new int[]{60564, 230, 253, 224, 180, 169, 171}), new String[]{name},
                null, null,
                decrypt_string.decrypt(new int[]{12599, 84, 69, 82, 86, 67, 82, 104, 67, 94, 90, 82, 23, 118, 100, 116}));
        // Table name, log tag and id column name are decoded once and reused for the eviction
        // delete, the insert and the logging below.
        String table = decrypt_string.decrypt(new int[]{7762, 63, 55, 38, 51, 13, 49, 51, 49, 58, 55});
        String TAG = decrypt_string.decrypt(new int[]{11882, 56, 15, 29, 11, 24, 14, 44, 31, 6, 6, 38, 5, 11, 14, 39, 11, 4, 11, 13, 15, 24, 71, 46, 40});
        String id = decrypt_string.decrypt(new int[]{9127, 210, 210, 206, 195});
        if (cursor != null) {
            // Once the limit is reached, the first row in the sorted result is removed
            if (policy.getMaxCount() > 0 && cursor.getCount() >= policy.getMaxCount()) {
                // Moves to the row the sort clause puts first. For example, with a cap of 3 and
                // three stored rows, the count 3 is at least 3, so one row goes and the table
                // holds 2 before the insert brings it back to 3.
                cursor.moveToFirst();
                // The id read here is the value used to target that single row in the delete that
                // follows.
                String id_val = cursor.getString(cursor.getColumnIndex(id));
                Logger.debug(
                        TAG,
                        decrypt_string.decrypt(new int[]{54882, 6, 0, 66, 66, 16, 7, 18, 14, 3, 1, 7, 88, 66}) + id_val
                );
                // The delete filters on name plus the id just read. Only rows of this name
                // carrying that id are removed, not every row of the name.
                MultiProcessDb.delete(AppContext.getContext(), table,
                        decrypt_string.decrypt(new int[]{43180, 222, 197, 216, 145, 147, 140, 237, 226, 232, 140, 217, 217, 197, 200, 145, 147}),
                        new String[]{name, id_val}
                );
            }
            // The cursor is closed whether or not a row was evicted.
            cursor.close();
        }

        // A fresh row is built from the candidate fields, the policy key, the flag and the
        // caller's now, not the current clock.
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{48511, 13, 22, 11}), name);
        // Reuses the id column name from the eviction lookup to store candidate.recordKey.
        values.put(id, candidate.recordKey);
        values.put(decrypt_string.decrypt(new int[]{3929, 58, 43, 60, 56, 45, 60, 6, 45, 48, 52, 60}), candidate.createTime);
        values.put(decrypt_string.decrypt(new int[]{28452, 73, 65, 80, 69, 123, 64, 69, 80, 69}), candidate.payload);
        values.put(decrypt_string.decrypt(new int[]{45482, 217, 203, 220, 207, 245, 220, 207, 216, 217, 195, 197, 196}), candidate.status);
        values.put(decrypt_string.decrypt(new int[]{697, 220, 193, 201, 208, 203, 220, 230, 205, 208, 212, 220}), candidate.expireTime);
        // policy.getKey() is the same value deleteRecord later passes as its only selection
        // argument.
        values.put(decrypt_string.decrypt(new int[]{57594, 137, 150, 149, 142, 165, 142, 131, 138, 159}), policy.getKey());
        // The boolean flag is stored as the integer 1 or 0. clearFlag later resets this column to
        // 0.
        values.put(decrypt_string.decrypt(new int[]{65400, 17, 11, 39, 13, 11, 17, 22, 31}), flag ? 1 : 0);
        values.put(decrypt_string.decrypt(new int[]{47506, 226, 224, 251, 253, 224, 251, 230, 235}), now);

        Logger.debug(TAG,
                decrypt_string.decrypt(new int[]{40662, 178, 180, 246, 165, 183, 160, 179, 246, 236, 246}) + candidate.recordKey
        );
        // The insert runs after eviction and its return value is not checked.
        MultiProcessDb.insert(AppContext.getContext(), table, values);
    }

    @Override
    public void deleteExpired(String name, EventRecords.Policy policy) {
        // The current time is read here, not passed in, so expiry is judged at call time.
        long now = System.currentTimeMillis();
        String table = decrypt_string.decrypt(new int[]{35523, 174, 166, 183, 162, 156, 160, 162, 160, 171, 166});
        // Argument order here is name, 6430, now. It differs from exists and queryRecord, which
        // put now first, and must follow this selection's own placeholders.
        if (policy.isScoped()) {
            MultiProcessDb.delete(
                    AppContext.getContext(),
                    table,
                    decrypt_string.decrypt(new int[]{35142, 52, 47, 50, 102, 123, 121, 102, 7, 8, 2, 102, 110, 53, 39, 48, 35, 25, 48, 35, 52, 53, 47, 41, 40, 103, 123, 121, 102, 9, 20, 102, 35, 62, 54, 47, 52, 35, 25, 50, 47,
                            43, 35, 102, 122, 121, 111}),
                    new String[]{
                            name,
                            String.valueOf(6430),
                            String.valueOf(now)
                    }
            );
        } else {
            // The unscoped form drops the 6430 argument and keeps name then now.
            MultiProcessDb.delete(
                    AppContext.getContext(),
                    table,
                    decrypt_string.decrypt(new int[]{27010, 240, 235, 246, 162, 191, 189, 162, 195, 204, 198, 162, 231, 250, 242, 235, 240, 231, 221, 246, 235, 239, 231, 162, 190, 189}),
                    new String[]{
                            name,
                            String.valueOf(now)
                    }
            );
        }
    }

    @Override
    public void clearFlag(String name) {
        // Sets the flag column to 0 for every row of the given name, not just one record.
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{14080, 105, 115, 95, 117, 115, 105, 110, 103}), 0);
        // The affected row count is used only in the debug log below.
        int affected = MultiProcessDb.update(AppContext.getContext(), decrypt_string.decrypt(new int[]{22367, 50, 58, 43, 62, 0, 60, 62, 60, 55, 58}), values, decrypt_string.decrypt(new int[]{15887, 125, 102, 123, 47, 50, 48}),
                new String[]{
                        name
                });
        Logger.debug(decrypt_string.decrypt(new int[]{39151, 189, 138, 152, 142, 157, 139, 169, 154, 131, 131, 163, 128, 142, 139, 162, 142, 129, 142, 136, 138, 157, 194, 171, 173}),
                decrypt_string.decrypt(new int[]{42269, 121, 127, 61, 111, 120, 126, 114, 107, 120, 111, 100, 61, 126, 114, 104, 115, 105, 39}) + affected
        );
    }

    @Override
    public EventRecords.Candidate queryRecord(String name, EventRecords.Policy policy) {
        // One timestamp serves whichever branch runs.
        long now = System.currentTimeMillis();

        Cursor cursor;
        // The order mode picks the sort clause. PRIMARY_ORDER and SECONDARY_ORDER each pass their
        // own decoded order string, and any other mode passes null.
        switch (policy.getOrderMode()) {
            case PRIMARY_ORDER:
                // The scoped branches add 6430 as the third argument, after now and name, as in
                // exists.
                if (policy.isScoped()) {
                    cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{16120, 149, 157, 140, 153, 167, 155, 153, 155, 144, 157}), null, decrypt_string.decrypt(new int[]{26644, 113, 108, 100, 125, 102, 113, 75, 96,
                            125, 121, 113, 52, 42, 43, 52, 85, 90, 80, 52, 102, 125, 96, 52, 41, 43, 52, 85, 90, 80, 52, 103, 117, 98, 113, 75, 98, 113, 102, 103, 125, 123, 122, 52, 41, 43, 52, 85, 90,
                                    80, 52, 125, 103, 75, 97, 103, 125, 122, 115, 52, 41, 52, 36}),
                            new String[]{
                                    String.valueOf(now),
                                    name,
                                    String.valueOf(6430)
                            }, null, null, decrypt_string.decrypt(new int[]{32924, 255, 238, 249, 253, 232, 249, 195, 232, 245, 241, 249, 188, 216, 217, 207, 223})
                    );
                } else {
                    cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{16163, 78, 70, 87, 66, 124, 64, 66, 64, 75, 70}), null, decrypt_string.decrypt(new int[]{9308, 57, 36, 44, 53, 46, 57, 3, 40,
                            53, 49, 57, 124, 98, 99, 124, 29, 18, 24, 124, 46, 53, 40, 124, 97, 99, 124, 29, 18, 24, 124, 53, 47, 3, 41, 47, 53, 50, 59, 124, 97, 124, 108}),
                            new String[]{
                                    String.valueOf(now),
                                    name
                            }, null, null, decrypt_string.decrypt(new int[]{28137, 138, 155, 140, 136, 157, 140, 182, 157, 128, 132, 140, 201, 173, 172, 186, 170})
                    );
                }
                break;
            case SECONDARY_ORDER:
                if (policy.isScoped()) {
                    cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{9219, 110, 102, 119, 98, 92, 96, 98, 96, 107, 102}), null, decrypt_string.decrypt(new int[]{5428, 81, 76, 68, 93, 70, 81, 107, 64,
                            93, 89, 81, 20, 10, 11, 20, 117, 122, 112, 20, 70, 93, 64, 20, 9, 11, 20, 117, 122, 112, 20, 71, 85, 66, 81, 107, 66, 81, 70, 71, 93, 91, 90, 20, 9, 11, 20, 117, 122,
                                    112, 20, 93, 71, 107, 65, 71, 93, 90, 83, 20, 9, 20, 4}),
                            new String[]{
                                    String.valueOf(now),
                                    name,
                                    String.valueOf(6430)
                            }, null, null, decrypt_string.decrypt(new int[]{54569, 89, 91, 64, 70, 91, 64, 93, 80, 9, 109, 108, 122, 106})
                    );
                } else {
                    cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{20145, 220, 212, 197, 208, 238, 210, 208, 210, 217, 212}), null, decrypt_string.decrypt(new int[]{13463, 242, 239, 231, 254, 229, 242, 200, 227, 254,
                            250, 242, 183, 169, 168, 183, 214, 217, 211, 183, 229, 254, 227, 183, 170, 168, 183, 214, 217, 211, 183, 254, 228, 200, 226, 228, 254, 249, 240, 183, 170, 183, 167}),
                            new String[]{
                                    String.valueOf(now),
                                    name
                            }, null, null, decrypt_string.decrypt(new int[]{20278, 70, 68, 95, 89, 68, 95, 66, 79, 22, 114, 115, 101, 117})
                    );
                }
                break;
            default:
                // With a null order clause SQLite gives no ordering guarantee, so the first row
                // returned may be any matching row.
                if (policy.isScoped()) {
                    cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{11649, 236, 228, 245, 224, 222, 226, 224, 226, 233, 228}), null, decrypt_string.decrypt(new int[]{10323, 54, 43, 35, 58, 33, 54, 12, 39, 58,
                            62, 54, 115, 109, 108, 115, 18, 29, 23, 115, 33, 58, 39, 115, 110, 108, 115, 18, 29, 23, 115, 32, 50, 37, 54, 12, 37, 54, 33, 32, 58, 60, 61, 115, 110, 108, 115, 18, 29,
                                    23, 115, 58, 32, 12, 38, 32, 58, 61, 52, 115, 110, 115, 99}),
                            new String[]{
                                    String.valueOf(now),
                                    name,
                                    String.valueOf(6430)
                            }, null, null, null
                    );
                } else {
                    cursor = MultiProcessDb.query(AppContext.getContext(), decrypt_string.decrypt(new int[]{48459, 38, 46, 63, 42, 20, 40, 42, 40, 35, 46}), null, decrypt_string.decrypt(new int[]{8297, 12, 17, 25, 0, 27, 12, 54, 29, 0,
                            4, 12, 73, 87, 86, 73, 40, 39, 45, 73, 27, 0, 29, 73, 84, 86, 73, 40, 39, 45, 73, 0, 26, 54, 28, 26, 0, 7, 14, 73, 84, 73, 89}),
                            new String[]{
                                    String.valueOf(now),
                                    name
                            }, null, null, null
                    );
                }
                break;
        }

        // Returns null both when the cursor is null and when no row matches. The cursor is closed
        // on both the empty and the found paths.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // Only the first row of the sorted result is used. Any further rows are left
                // unread and released when the cursor closes.
                cursor.moveToFirst();
                // Four columns are read back. Payload, status and the flag are not loaded, so the
                // returned Candidate carries only these values.
                String id = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{6685, 112, 120, 105, 124, 66, 121, 124, 105, 124})));
                long createTime = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{36426, 41, 56, 47, 43, 62, 47, 21, 62, 35, 39, 47})));
                long expireTime = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{9505, 68, 89, 81, 72, 83, 68, 126, 85, 72, 76, 68})));
                String recordKey = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{41592, 13, 13, 17, 28})));
                Logger.debug(
                        decrypt_string.decrypt(new int[]{6847, 237, 218, 200, 222, 205, 219, 249, 202, 211, 211, 243, 208, 222, 219, 242, 222, 209, 222, 216, 218, 205, 146, 251, 253}),
                        decrypt_string.decrypt(new int[]{36834, 134, 128, 194, 133, 135, 150, 216, 194}) + recordKey
                );
                cursor.close();
                // The cursor was closed before this line, so the returned object holds copied
                // primitives and strings, not cursor references.
                return new EventRecords.Candidate(id, createTime, expireTime, recordKey);
            }
            cursor.close();
        }

        return null;
    }

    @Override
    public void deleteByName(String name) {
        // Removes every row of the name with no time, scope or policy filter.
        MultiProcessDb.delete(
                AppContext.getContext(),
                decrypt_string.decrypt(new int[]{15116, 97, 105, 120, 109, 83, 111, 109, 111, 100, 105}),
                decrypt_string.decrypt(new int[]{875, 25, 2, 31, 75, 86, 84}),
                new String[]{
                        name
                });
    }

    @Override
    public void deleteRecord(EventRecords.Policy policy) {
        // Deletes by the policy key written in insertRecord, regardless of name.
        MultiProcessDb.delete(
                AppContext.getContext(),
                decrypt_string.decrypt(new int[]{17047, 250, 242, 227, 246, 200, 244, 246, 244, 255, 242}),
                decrypt_string.decrypt(new int[]{57111, 100, 123, 120, 99, 72, 99, 110, 103, 114, 55, 42, 40}),
                new String[]{
                        policy.getKey()
                }
        );
    }

    @Override
    public void deleteByPair(String name, String id) {
        // The id is logged before the delete, so the log line appears even if no row matches.
        Logger.debug(
                decrypt_string.decrypt(new int[]{38689, 115, 68, 86, 64, 83, 69, 103, 84, 77, 77, 109, 78, 64, 69, 108, 64, 79, 64, 70, 68, 83, 12, 101, 99}),
                decrypt_string.decrypt(new int[]{32392, 236, 234, 168, 250, 237, 229, 231, 254, 237, 168, 178, 168}) + id
        );
        // Selection arguments are name then id, the same pair updateFlag uses to target one
        // record.
        MultiProcessDb.delete(
                AppContext.getContext(),
                decrypt_string.decrypt(new int[]{26605, 128, 136, 153, 140, 178, 142, 140, 142, 133, 136}),
                decrypt_string.decrypt(new int[]{15262, 236, 247, 234, 190, 163, 161, 190, 223, 208, 218, 190, 235, 235, 247, 250, 190, 163, 161}),
                new String[]{
                        name,
                        id
                }
        );
    }

    @Override
    public void updateFlag(String name, String id, boolean flag) {
        ContentValues values = new ContentValues();
        // The flag is put as a Boolean, unlike insertRecord, which writes the integer 1 or 0 into
        // this column.
        values.put(decrypt_string.decrypt(new int[]{3850, 99, 121, 85, 127, 121, 99, 100, 109}), flag);
        Logger.debug(
                decrypt_string.decrypt(new int[]{15016, 250, 205, 223, 201, 218, 204, 238, 221, 196, 196, 228, 199, 201, 204, 229, 201, 198, 201, 207, 205, 218, 133, 236, 234}),
                decrypt_string.decrypt(new int[]{20320, 4, 2, 64, 19, 20, 1, 20, 21, 19, 64, 90, 64}) + flag + decrypt_string.decrypt(new int[]{28620, 224, 236, 185, 185, 165, 168, 236, 246, 236}) + id
        );
        // The update targets rows matching both name and id, and its affected row count is
        // discarded.
        MultiProcessDb.update(
                AppContext.getContext(),
                decrypt_string.decrypt(new int[]{20338, 31, 23, 6, 19, 45, 17, 19, 17, 26, 23}),
                values,
                decrypt_string.decrypt(new int[]{4297, 187, 160, 189, 233, 244, 246, 233, 136, 135, 141, 233, 188, 188, 160, 173, 233, 244, 246}),
                new String[] {
                        name,
                        id
                }
        );
    }
}
