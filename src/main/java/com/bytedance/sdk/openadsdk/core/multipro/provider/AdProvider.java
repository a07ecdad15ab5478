/*
 * Acts as an ITTProvider whose real work happens in getType, which answers policy questions from
 * two singletons, q.p() and p.p(), and encodes each answer as the returned type string. insert,
 * delete, update and query are stubs. The static helpers are the client side: they build a content
 * URI from b.yp, a fixed segment and an endpoint name, then call ContentResolver.getType through
 * the context from u_2. They either return that type as is or compare it with a fixed string to
 * get a boolean. A missing context or resolver, or any Throwable, becomes false or null instead of
 * propagating.
 */
package com.bytedance.sdk.openadsdk.core.multipro.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.sdk.component.utils.nb;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.multipro.b;
import com.bytedance.sdk.openadsdk.core.policy.p;
import com.bytedance.sdk.openadsdk.core.policy.q;
import com.bytedance.sdk.openadsdk.core.u_2;
import com.common.decrypt_string;

public class AdProvider implements ITTProvider {

    /**
     * Set by injectContext. When it is null, getContext() falls back to the global context from
     * u_2.
     */
    private Context context;

    @Override
    public void init() {

    }

    @Override
    public void injectContext(Context context) {
        this.context = context;
    }

    /**
     * insert and query return null, and delete and update report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        String logStr = decrypt_string.decrypt(new int[]{38558, 249, 251, 234, 190, 234, 231, 238, 251, 190, 235, 236, 247, 164, 190}) + uri;
        nb.yp(decrypt_string.decrypt(new int[]{16394, 76, 120, 111, 123, 127, 111, 100, 126, 73, 107, 102, 102, 90, 120, 101, 124, 99, 110, 111, 120, 67, 103, 122, 102}), logStr);
        // The endpoint name is the piece at index 2 of the path split on a fixed separator. The
        // path must therefore yield at least three pieces, or the indexing throws.
        final String path = uri.getPath();
        final String endPath = path.split(decrypt_string.decrypt(new int[]{5566, 145}))[2];
        // paramsValue names the query parameter that carries the key to check. paramsYes and
        // paramsNo are the two strings that encode a boolean answer back to the caller.
        final String paramsKey = decrypt_string.decrypt(new int[]{44202, 201, 194, 207, 201, 193, 236, 216, 207, 219, 223, 207, 196, 201, 211});
        final String paramsValue = decrypt_string.decrypt(new int[]{63647, 237, 246, 235});
        final String paramsYes = decrypt_string.decrypt(new int[]{20857, 13, 11, 12, 28});
        final String paramsNo = decrypt_string.decrypt(new int[]{16056, 222, 217, 212, 203, 221});
        // The branches form two groups of three, one on the q singleton and one on p. Each group
        // has a keyed check using the query parameter, a no-argument boolean check, and a call
        // whose string result is returned unchanged.
        if (paramsKey.equals(endPath)) {
            final String apkKey = uri.getQueryParameter(paramsValue);
            final q manager = q.p();
            return manager.p(apkKey) ? paramsYes : paramsNo;
        } else if (decrypt_string.decrypt(new int[]{19034, 51, 41, 9, 51, 54, 63, 52, 46}).equals(endPath)) {
            final q manager = q.p();
            return manager.ut() ? paramsYes : paramsNo;
        } else if (decrypt_string.decrypt(new int[]{19464, 101, 105, 112, 90, 97, 124}).equals(endPath)) {
            final q manager = q.p();
            return manager.b();
        } else if (decrypt_string.decrypt(new int[]{29446, 101, 110, 99, 101, 109, 71, 97, 97, 64, 116, 99, 119, 115, 99, 104, 101, 127}).equals(endPath)) {
            final String apkKey = uri.getQueryParameter(paramsValue);
            final p manager = p.p();
            return manager.p(apkKey) ? paramsYes : paramsNo;
        } else if (decrypt_string.decrypt(new int[]{14198, 31, 5, 55, 17, 17, 37, 31, 26, 19, 24, 2}).equals(endPath)) {
            final p manager = p.p();
            return manager.ut() ? paramsYes : paramsNo;
        } else if (decrypt_string.decrypt(new int[]{20076, 1, 13, 20, 45, 11, 11, 62, 5, 24}).equals(endPath)) {
            final p manager = p.p();
            return manager.b();
        }
        // Unknown endpoints return null. The client helpers turn that into false or pass it on as
        // null.
        return null;
    }

    @Override
    public String getTableName() {
        return decrypt_string.decrypt(new int[]{39294, 10, 33, 24, 12, 27, 15, 11, 27, 16, 10});
    }

    private Context getContext() {
        return context != null ? context : u_2.getContext();
    }

    /**
     * Returns true only when the provider's type for this endpoint equals the fixed success
     * string. No context, no resolver, a null type or any Throwable all yield false.
     */
    public static boolean hasType(final String endType) {
        if (u_2.getContext() == null) {
            return false;
        }
        try {
            final String valid = decrypt_string.decrypt(new int[]{63983, 155, 157, 154, 138});
            final ContentResolver resolver = getResolver();
            if (resolver == null) {
                return false;
            }
            // The endpoint name is appended straight after the base URI, with no query string in
            // this variant.
            final Uri callEnd = Uri.parse(getBaseUri() + endType);
            final String type = resolver.getType(callEnd);
            return valid.equals(type);
        } catch (Throwable e) {

        }
        return false;
    }

    private static ContentResolver getResolver() {
        try {
            return u_2.getContext() != null ? u_2.getContext().getContentResolver() : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The base URI is b.yp, a separator, a fixed segment and the separator again, so an endpoint
     * name can be concatenated directly after it.
     */
    private static String getBaseUri() {
        return b.yp + decrypt_string.decrypt(new int[]{35249, 158}) + decrypt_string.decrypt(new int[]{25725, 9, 34, 27, 15, 24, 12, 8, 24, 19, 9}) + decrypt_string.decrypt(new int[]{35249, 158});
    }

    /**
     * Returns the provider's string for this endpoint unchanged, or null on any failure.
     */
    public static String getDefaultType() {
        final String callEnd = decrypt_string.decrypt(new int[]{24972, 225, 237, 244, 205, 235, 235, 222, 229, 248});
        return queryType(callEnd);
    }

    public static boolean isDefaultTypeValid() {
        final String callEnd = decrypt_string.decrypt(new int[]{45207, 254, 228, 214, 240, 240, 196, 254, 251, 242, 249, 227});
        return hasType(callEnd);
    }

    public static String getDefaultTypeValue() {
        final String callEnd = decrypt_string.decrypt(new int[]{51931, 182, 186, 163, 137, 178, 175});
        return queryType(callEnd);
    }

    public static boolean isDefaultAvailable() {
        final String callEnd = decrypt_string.decrypt(new int[]{23143, 14, 20, 52, 14, 11, 2, 9, 19});
        return hasType(callEnd);
    }

    /**
     * Returns null when the global context is missing, the resolver is unavailable or getType
     * throws. Otherwise it returns whatever the provider gave, which may itself be null.
     */
    public static String queryType(final String endType) {
        if (u_2.getContext() == null) {
            return null;
        }
        try {
            final ContentResolver resolver = getResolver();
            if (resolver != null) {
                final Uri getTypeUri = Uri.parse(getBaseUri() + endType);
                final String type = resolver.getType(getTypeUri);
                return type;
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    /**
     * Works like hasType, but appends a fixed fragment followed by value to the endpoint before
     * the lookup. The value is concatenated as given, without URI encoding.
     */
    public static boolean checkType(final String value, final String endType) {
        if (u_2.getContext() == null) {
            return false;
        }
        try {
            final String valid = decrypt_string.decrypt(new int[]{1495, 163, 165, 162, 178});
            final ContentResolver resolver = getResolver();
            if (resolver == null) {
                return false;
            }
            final Uri callEnd = Uri.parse(getBaseUri() + endType
                    + decrypt_string.decrypt(new int[]{48407, 40, 101, 126, 99, 42}) + value);
            final String type = resolver.getType(callEnd);
            return valid.equals(type);
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * Runs the keyed check for appPkg against one endpoint; isAvailableByKey below does the same
     * for another endpoint.
     */
    public static boolean isUriAvailable(final String appPkg) {
        final String callEnd = decrypt_string.decrypt(new int[]{4741, 230, 237, 224, 230, 238, 195, 247, 224, 244, 240, 224, 235, 230, 252});
        return checkType(appPkg, callEnd);
    }

    public static boolean isAvailableByKey(final String uri) {
        final String callEnd = decrypt_string.decrypt(new int[]{10596, 7, 12, 1, 7, 15, 37, 3, 3, 34, 22, 1, 21, 17, 1, 10, 7, 29});
        return checkType(uri, callEnd);
    }
}
