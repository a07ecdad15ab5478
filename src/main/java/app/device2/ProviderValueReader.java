/*
 * Reads one string from a content provider whose URI and column name both come from ServiceRouter.
 * readValue queries the whole table and takes the named column of the first row only. It returns
 * null when the query gives no cursor, when there are no rows, or when reading fails.
 */
package app.device2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.common.decrypt_string;

public class ProviderValueReader {
    private final Context context;

    public ProviderValueReader(Context context) {
        this.context = context;
    }

    public String readValue() {
        Uri uri = Uri.parse((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]));
        // The query runs outside the try blocks, so an exception from it, such as a missing
        // provider, reaches the caller.
        Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
        String value = null;
        if (cursor != null) {
            try {
                try {
                    if (cursor.moveToNext()) {
                        value = cursor.getString(cursor.getColumnIndex((String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0])));
                    }
                } catch (Throwable ignored) {
                    // On a read failure a further ServiceRouter call is made and value stays null.
                    ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]);
                }
            } finally {
                try {
                    // The cursor is closed in every case, and errors from close itself are
                    // ignored.
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return value;
    }
}
