/*
 * Static helpers that turn a relative path into a full content URI and forward delete, insert,
 * query, update and a notify command to a ContentResolver, so that the provider answering that URI
 * does the work. Each method gives a neutral value (0, null or nothing) on an empty path, missing
 * values, a missing resolver or any Throwable, so callers cannot tell a failure from an empty
 * result.
 */
package com.bytedance.sdk.openadsdk.core.multipro.p;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

public class MultiProcessClient {

    public static int delete(Context context, String path, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            // getResolver may return null, which is why every caller checks it before use.
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                // Returns the row count reported by the provider; a path the provider does not
                // recognise yields 0.
                return resolver.delete(Uri.parse(getAuthorityUri() + path), selection, selectionArgs);
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    public static void insert(Context context, String path, ContentValues values) {
        // Null values are rejected before any cross-process call is made, and the Uri returned by
        // resolver.insert is discarded.
        if (values == null || TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                resolver.insert(Uri.parse(getAuthorityUri() + path), values);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Uses AppContext when context is null, and returns null if getting the resolver throws.
     */
    private static ContentResolver getResolver(Context context) {
        try {
            return (context == null ? AppContext.getContext() : context).getContentResolver();
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static Cursor query(Context context, String path, String[] columns, String selection,
                               String[] selectionArgs, String groupBy, String having, String orderBy) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                // The returned Cursor belongs to the caller, who must close it; null means an
                // empty path, no resolver or a thrown error.
                return resolver.query(Uri.parse(getAuthorityUri() + path), columns, selection, selectionArgs, orderBy);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static int update(Context context, String path, ContentValues values, String selection, String[] selectionArgs) {
        // Null values give 0 without contacting the provider.
        if (values == null || TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver != null) {
                return resolver.update(Uri.parse(getAuthorityUri() + path), values, selection, selectionArgs);
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    private static String getAuthorityUri() {
        // Built from MultiProcessConfig.contentUriPrefix followed by decrypted pieces; the same
        // two-element encrypted fragment appears three times, once at the very end, and callers
        // append their path directly after it.
        return MultiProcessConfig.contentUriPrefix + decrypt_string.decrypt(new int[]{56047, 192}) + decrypt_string.decrypt(new int[]{48292, 208, 251, 192, 198}) + decrypt_string.decrypt(new int[]{56047, 192}) + decrypt_string.decrypt(new int[]{36092, 136, 136, 147, 140, 153, 146, 143, 152, 151, 210, 152, 158}) + decrypt_string.decrypt(new int[]{56047, 192});
    }

    // Sends the command through getType of the provider in the other process.
    public static void notifyChange(Context context, String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return;
        }
        try {
            ContentResolver resolver = getResolver(context);
            if (resolver == null) return;
            // The table name is URI-encoded so that characters with meaning in a URI stay inside
            // the one value; whatever getType returns is ignored.
            Uri uri = Uri.parse(getAuthorityUri() + decrypt_string.decrypt(new int[]{62442, 159, 132, 129, 132, 133, 157, 132}) + decrypt_string.decrypt(new int[]{17102, 225}) + decrypt_string.decrypt(new int[]{30572, 9, 20, 9, 15, 63, 61, 32}) + decrypt_string.decrypt(new int[]{9226, 53, 121, 123, 102, 55}) + Uri.encode(tableName));
            resolver.getType(uri);
        } catch (Throwable ignored) {
        }
    }
}
