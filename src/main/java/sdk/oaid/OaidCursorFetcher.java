/*
 * Fetches the OAID identifier by querying a content provider and reading one column of the first
 * row. It reports either the value or the failure through the OaidResult callback. isSupported
 * gates its use on the Android version and on a value read through DeviceChecker.
 */
package sdk.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.common.decrypt_string;
import com.valtevio.cnoaid.OAIDException;

import java.util.Objects;

import sdk.DeviceChecker;
import sdk.Logger2;
import sdk.OaidCallback;
import sdk.OaidResult;

public class OaidCursorFetcher implements OaidCallback {

    private final Context context;

    public OaidCursorFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void fetchOaid(OaidResult onOaidResultCallback) {
        // With a null context or a null callback, the method returns without calling back, so the
        // caller receives neither onSuccess nor onError.
        if (context == null || onOaidResultCallback == null) return;

        final Uri uri = Uri.parse(decrypt_string.decrypt(new int[] {22790, 101, 105, 104, 114, 99, 104, 114, 60, 41,
                41, 101, 105, 107, 40, 112, 111, 112, 105, 40, 112, 107, 117, 40, 79, 98, 86, 116, 105, 112,
                111, 98, 99, 116, 41, 79, 98, 99, 104, 114, 111, 96, 111, 99, 116, 79, 98, 41, 73, 71, 79, 66}));

        // The try-with-resources closes the cursor on both paths. A null cursor fails
        // requireNonNull, and the resulting exception goes to onError.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            Objects.requireNonNull(cursor);
            cursor.moveToFirst();
            final String oaidField = decrypt_string.decrypt(new int[] {50413, 155, 140, 129, 152, 136});
            String oaid = cursor.getString(cursor.getColumnIndex(oaidField));

            // A null or zero-length value counts as a failure. The OAIDException thrown here is
            // caught below and handed to onError.
            if (oaid == null || oaid.length() == 0) {
                throw new OAIDException(decrypt_string.decrypt(new int[] {3290, 149, 155, 147, 158, 250, 171, 175,
                        191, 168, 163, 250, 188, 187, 179, 182, 191, 190}));
            }

            Logger2.log(decrypt_string.decrypt(new int[] {23749, 138, 132, 140, 129, 229, 180, 176, 160, 183, 188,
                    229, 182, 176, 166, 166, 160, 182, 182, 255, 229}) + oaid);
            onOaidResultCallback.onSuccess(oaid);
        } catch (Exception e) {
            Logger2.log(e);
            onOaidResultCallback.onError(e);
        }
    }

    @Override
    public boolean isSupported() {
        // Below API 28 the check returns false without consulting DeviceChecker.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }

        // Support also requires the value returned for this key to equal the string compared on
        // the next line.
        String decrypt = DeviceChecker.getValue(decrypt_string.decrypt(new int[] {56744, 216, 205, 218, 219, 193,
                219, 220, 134, 219, 209, 219, 134, 193, 204, 205, 198, 220, 193, 206, 193, 205, 218, 193, 204, 134, 219,
                221, 216, 216, 199, 218, 220, 205, 204}), decrypt_string.decrypt(new int[] {35452, 76}));
        return decrypt.equals(decrypt_string.decrypt(new int[] {50279, 86}));
    }
}
