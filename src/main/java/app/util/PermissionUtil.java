/*
 * Checks runtime permissions through ContextCompat.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {


    /**
     * Returns true at the first denied permission, and false when all are granted or none are
     * given.
     */
    public static boolean anyDenied(Context context, String... permissions) {
        for (String permission : permissions) {
            if (isDenied(context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

}
