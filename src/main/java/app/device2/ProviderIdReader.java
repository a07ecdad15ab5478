/*
 * Queries a content provider at a decrypted URI and passes the string from a decrypted column of
 * the first row to the callback. queryIdProvider runs the query and always closes the cursor it
 * got. readIdFromCursor extracts the value and also reads two other columns whose values are
 * discarded.
 */
package app.device2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.common.decrypt_string;

public class ProviderIdReader {
    private final Context context;

    public ProviderIdReader(Context ctx) {
        this.context = ctx;
    }

    /**
     * Returns null for a null or closed cursor. If the cursor has no rows, moveToFirst returns
     * false and reading a present column throws, which queryIdProvider catches without calling
     * back.
     */
    private String readIdFromCursor(Cursor c) {
        String ret01 = null;
        if (c == null) {
            return null;
        }
        if (c.isClosed()) {
            return null;
        }
        c.moveToFirst();
        String cl1 = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        int i1 = c.getColumnIndex(cl1);
        // getColumnIndex gives -1 for a missing column, so an absent column leaves the result null
        // instead of throwing.
        if (i1 >= 0) {
            ret01 = c.getString(i1);
        }
        String cl2 = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        int i2 = c.getColumnIndex(cl2);
        if (i2 >= 0) {
            // The int and long values are discarded. A throw from either read still aborts the
            // whole query path with no callback.
            c.getInt(i2);
        }
        String cl3 = (String) ServiceRouter.invoke(16777217, 0, 0L,
                decrypt_string.decrypt(new int[]{}), new byte[]{});
        int i3 = c.getColumnIndex(cl3);
        if (i3 >= 0) {
            c.getLong(i3);
        }
        return ret01;
    }

    public void queryIdProvider(final DeviceIdFetcher.IdCallback callback) {
        // Looks up the package; the result is not used.
        probe:
        {
            PackageManager packageManager;
            try {
                packageManager = context.getPackageManager();
            } catch (Exception e) {
                break probe;
            }
            String packageName = decrypt_string.decrypt(new int[]{});
            try {
                packageManager.getPackageInfo((String) ServiceRouter.invoke(16777217, 0, 0L,
                        packageName, new byte[]{}), 0);
            } catch (Exception e) {}
        }

        Cursor c = null;
        ContentResolver cr = null;
        String k0 = decrypt_string.decrypt(new int[]{});
        Uri u = Uri.parse((String) ServiceRouter.invoke(16777217, 0, 0L, k0, new byte[]{}));
        cr = context.getContentResolver();
        try {
            // Only selectionArgs is supplied. With a null projection, the provider returns its
            // default columns.
            c = cr.query(u, null, null,
                    new String[]{(String) ServiceRouter.invoke(16777217, 0, 0L, "", new byte[]{})}, null);
            // A null cursor from query leads to a null id being reported, not to a skipped
            // callback.
            String t = readIdFromCursor(c);
            if (callback != null) {
                callback.onIdReceived(t);
            }
            return;
        } catch (Throwable th) {}
        finally {
            // Also runs after the return above, so the cursor is closed both on success and after
            // a caught failure.
            if (c != null) {
                c.close();
            }
        }
    }
}
