/*
 * Static helpers that send delete, insert, update, query and raw SQL calls to the ops object of
 * the DatabaseHelper singleton for the given Context, passing the ConfigContext along with each
 * call. Each method first rejects an empty table name, or null values or a null list. It then
 * catches any Throwable, logs through Logger2 with the ConfigContext, and returns a neutral result
 * (0, null or nothing) instead of throwing. deleteByUri is the odd one out: it returns a status
 * string, and on failure the exception message is appended to it.
 */
package com.bytedance.sdk.component.av.yp.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.common.decrypt_string;

import java.util.List;

public class DbOperations {


    /**
     * Returns the row count from the ops delete, or 0 when the table name is empty or the call
     * throws. str2 and strArr are passed through unchanged.
     */
    public static int delete(Context context, String str, String str2, String[] strArr, ConfigContext configContext) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        String _s = decrypt_string.decrypt(new int[]{7737, 125, 123, 116, 76, 85, 77, 80, 108, 77, 80, 85, 74, 25, 25, 93, 92, 85, 92, 77, 92, 25, 74, 77, 88, 75, 77});
        try {
            // The debug message is logged before the delete runs, so it shows up even when the
            // delete then fails.
            Logger2.logDebug(_s, configContext);
            return DatabaseHelper.getInstance(context).getOps().delete(configContext, str, str2, strArr);
        } catch (Throwable unused) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{23559, 99, 98, 107, 98, 115, 98, 39, 110, 96, 105, 104, 117, 98}), configContext);
            return 0;
        }
    }

    /**
     * There is no return value, so the caller cannot tell a skipped or failed insert from a
     * successful one.
     */
    public static void insert(Context context, String str, ContentValues contentValues, ConfigContext configContext) {
        if (contentValues == null || TextUtils.isEmpty(str)) {
            return;
        }
        try {
            DatabaseHelper.getInstance(context).getOps().insert(configContext, str, null, contentValues);
        } catch (Throwable unused) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{5842, 187, 188, 161, 183, 160, 166, 242, 187, 181, 188, 189, 160, 183}), configContext);
        }
    }

    /**
     * str is percent-decoded with Uri.decode and run as one SQL statement, so for example "%20"
     * becomes a space before execution.
     */
    public static String deleteByUri(Context context, String str, ConfigContext configContext) {
        if (TextUtils.isEmpty(str)) {
            return decrypt_string.decrypt(new int[]{5530, 233, 235, 246, 186, 243, 233, 186, 244, 239, 246, 246});
        }
        try {
            DatabaseHelper.getInstance(context).getOps().execSql(configContext, Uri.decode(str));
            return decrypt_string.decrypt(new int[]{15923, 86, 75, 86, 80, 96, 66, 95, 19, 92, 88});
        } catch (Throwable th) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{42796, 73, 84, 73, 79, 127, 125, 96, 12, 69, 75, 66, 67, 94, 73}), configContext);
            // The failure result joins a fixed prefix with the Throwable's message, so the caller
            // sees the cause without having to catch anything.
            return decrypt_string.decrypt(new int[]{20462, 139, 150, 139, 141, 206, 157, 159, 130, 206, 139, 150, 141, 139, 158, 154, 135, 129, 128, 212}) + th.getMessage();
        }
    }

    /**
     * Returns null when the table name is empty or the query throws, so callers must check for
     * null. A cursor that is returned belongs to the caller, who must close it.
     */
    public static Cursor query(Context context, String str, String[] strArr, String str2, String[] strArr2, String str3, String str4, String str5, ConfigContext configContext) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return DatabaseHelper.getInstance(context).getOps().query(configContext, str, strArr, str2, strArr2, null, null, str5);
        } catch (Throwable unused) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{24566, 135, 131, 147, 132, 143, 214, 159, 145, 152, 153, 132, 147}), configContext);
            return null;
        }
    }

    /**
     * Returns the updated row count, or 0 when the values are null, the table name is empty or the
     * update throws.
     */
    public static int update(Context context, String str, ContentValues contentValues, String str2, String[] strArr, ConfigContext configContext) {
        if (contentValues == null || TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return DatabaseHelper.getInstance(context).getOps().update(configContext, str, contentValues, str2, strArr);
        } catch (Throwable unused) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{51121, 196, 193, 213, 208, 197, 212, 145, 216, 214, 223, 222, 195, 212}), configContext);
            return 0;
        }
    }

    /**
     * The whole list goes to the ops in a single insert call. A null list is skipped, but an empty
     * list is still passed on.
     */
    public static void insert(Context context, String str, List<CacheEntry> list, ConfigContext configContext) {
        if (list == null || TextUtils.isEmpty(str)) {
            return;
        }
        try {
            DatabaseHelper.getInstance(context).getOps().insert(configContext, str, null, list);
        } catch (Throwable unused) {
            Logger2.logDebug(decrypt_string.decrypt(new int[]{21578, 35, 36, 57, 47, 56, 62, 106, 35, 45, 36, 37, 56, 47}), configContext);
        }
    }
}
