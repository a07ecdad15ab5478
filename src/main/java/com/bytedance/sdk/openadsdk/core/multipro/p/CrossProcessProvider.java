/*
 * Implements the ITTProvider interface so that database work requested through content-provider
 * URIs is carried out by the database adapter obtained from SdkManager. Every entry point first
 * rejects URIs with a null or empty path. It then splits the path on a decrypted separator and
 * acts only when a fixed segment equals a decrypted expected name, treating the next segment as
 * the table name. getType does not return MIME types; it picks execute, prepare, commit or finish
 * on the adapter from the last path segment. The context comes from injectContext once called,
 * otherwise from AppContext.
 */
package com.bytedance.sdk.openadsdk.core.multipro.p;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.common.decrypt_string;

public class CrossProcessProvider implements ITTProvider {

    /**
     * Set only through injectContext; while it is null, getContext falls back to the context held
     * by AppContext.
     */
    private Context context;

    private Context getContext() {
        return context == null ? AppContext.getContext() : context;
    }

    /**
     * True for a null URI or one whose path is null or empty, in which case a fixed decrypted tag
     * and message are logged; every public operation calls this first and returns its neutral
     * value, 0 or null, when it holds.
     */
    private boolean isInvalidUri(Uri uri) {
        boolean invalid = uri == null || TextUtils.isEmpty(uri.getPath());
        if (invalid) {
            LogUtils.log(decrypt_string.decrypt(new int[]{10, 78, 72, 71, 127, 102, 126, 99, 90, 120, 101, 124, 99, 110, 111, 120, 67, 103, 122, 102}), decrypt_string.decrypt(new int[]{25086, 195, 195, 157, 150, 155, 157, 149, 222, 139, 140, 151, 222, 151, 141, 222, 144, 139, 146, 146, 195, 195}));
        }
        return invalid;
    }

    /**
     * Nothing to prepare here: all state is reached lazily through getContext and SdkManager on
     * each call.
     */
    @Override
    public void init() {
    }

    @Override
    public String getTableName() {
        // The name reported to the caller is a decrypted constant; it is independent of the table
        // names taken from URI paths below.
        return decrypt_string.decrypt(new int[]{2650, 46, 5, 62, 56});
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (isInvalidUri(uri)) {
            return 0;
        }

        // At least four segments are needed so that indexes 2 and 3 both exist; shorter paths skip
        // the adapter and return 0.
        String[] pathSegments = uri.getPath().split(decrypt_string.decrypt(new int[]{42263, 56}));
        if (pathSegments != null && pathSegments.length >= 4) {
            String method = pathSegments[2];
            String tableName = pathSegments[3];

            if (decrypt_string.decrypt(new int[]{38493, 41, 41, 50, 45, 56, 51, 46, 57, 54, 115, 57, 63}).equals(method)) {
                // Returns the adapter's count of removed rows, with selection and its arguments
                // passed through unchanged.
                return SdkManager.get(getContext()).getDbAdapter().delete(tableName, selection, selectionArgs);
            }
        }
        return 0;
    }

    // Used as a command channel: the last path segment selects the action.
    @Override
    public String getType(Uri uri) {
        if (isInvalidUri(uri)) {
            return null;
        }

        String[] pathSegments = uri.getPath().split(decrypt_string.decrypt(new int[]{15512, 183}));
        // Five segments are required here, one more than the CRUD methods, because the command
        // name sits at index 4 after the module name at index 2.
        if (pathSegments != null && pathSegments.length >= 5) {
            String module = pathSegments[2];
            String type = pathSegments[3];
            String method = pathSegments[4];

            if (decrypt_string.decrypt(new int[]{63036, 72, 72, 83, 76, 89, 82, 79, 88, 87, 18, 88, 94}).equals(module)) {
                if (decrypt_string.decrypt(new int[]{12160, 229, 248, 229, 227, 211, 209, 204}).equals(method)) {
                    // The payload arrives as a query parameter and is run only when present and
                    // non-empty, after Uri.decode turns percent-escapes back into characters.
                    String creativeId = uri.getQueryParameter(decrypt_string.decrypt(new int[]{28268, 31, 29, 0}));
                    if (!TextUtils.isEmpty(creativeId)) {
                        SdkManager.get(getContext()).getDbAdapter().execute(Uri.decode(creativeId));
                    }
                } else if (decrypt_string.decrypt(new int[]{63940, 176, 182, 165, 170, 183, 165, 167, 176, 173, 171, 170, 134, 161, 163, 173, 170}).equals(method)) {
                    // These commands take no arguments and go straight to the adapter; a command
                    // name matching none of the branches does nothing.
                    SdkManager.get(getContext()).getDbAdapter().prepare();
                } else if (decrypt_string.decrypt(new int[]{34801, 133, 131, 144, 159, 130, 144, 146, 133, 152, 158, 159, 162, 148, 133, 162, 132, 146, 146, 148, 130, 130}).equals(method)) {
                    SdkManager.get(getContext()).getDbAdapter().commit();
                } else if (decrypt_string.decrypt(new int[]{27340, 184, 190, 173, 162, 191, 173, 175, 184, 165, 163, 162, 137, 162, 168}).equals(method)) {
                    SdkManager.get(getContext()).getDbAdapter().finish();
                }
            }
        }
        // Always null whichever branch ran, so a caller gets neither a MIME type nor any result
        // from a command.
        return null;
    }

    @Override
    public void injectContext(Context context) {
        // Replaces the fallback for all later calls; passing null brings back the AppContext
        // fallback.
        this.context = context;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (isInvalidUri(uri)) {
            return null;
        }

        // Same four-segment and name check as delete.
        String[] pathSegments = uri.getPath().split(decrypt_string.decrypt(new int[]{36317, 242}));
        if (pathSegments != null && pathSegments.length >= 4) {
            String method = pathSegments[2];
            String tableName = pathSegments[3];

            if (decrypt_string.decrypt(new int[]{29407, 171, 171, 176, 175, 186, 177, 172, 187, 180, 241, 187, 189}).equals(method)) {
                // The adapter's result is dropped and null is returned even on success, so callers
                // cannot learn the new row's URI.
                SdkManager.get(getContext()).getDbAdapter().insert(tableName, null, values);
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (isInvalidUri(uri)) {
            return null;
        }

        String[] pathSegments = uri.getPath().split(decrypt_string.decrypt(new int[]{64015, 32}));
        if (pathSegments != null && pathSegments.length >= 4) {
            String method = pathSegments[2];
            String tableName = pathSegments[3];

            if (decrypt_string.decrypt(new int[]{43784, 124, 124, 103, 120, 109, 102, 123, 108, 99, 38, 108, 106}).equals(method)) {
                // groupBy and having are always null here; a null Cursor means the URI was invalid
                // or did not match.
                return SdkManager.get(getContext()).getDbAdapter().query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
            }
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (isInvalidUri(uri)) {
            return 0;
        }

        String[] pathSegments = uri.getPath().split(decrypt_string.decrypt(new int[]{4702, 113}));
        if (pathSegments != null && pathSegments.length >= 4) {
            String method = pathSegments[2];
            String tableName = pathSegments[3];

            if (decrypt_string.decrypt(new int[]{15763, 231, 231, 252, 227, 246, 253, 224, 247, 248, 189, 247, 241}).equals(method)) {
                // Returns the adapter's count of changed rows, or 0 when the path does not match.
                return SdkManager.get(getContext()).getDbAdapter().update(tableName, values, selection, selectionArgs);
            }
        }
        return 0;
    }
}
