/*
 * Opens a settings screen for this app from a Fragment and reports the outcome to
 * NotificationPermissionHelper when the user comes back. launchSettings tries up to four intents
 * in a fixed order: the app intent, a manufacturer-specific intent, a package-URI intent and a
 * static fallback. It moves to the next one only when startActivityForResult throws, and every
 * attempt uses request code 1000. The intent builders share resolveContext and return null when no
 * context can be found. onActivityResult re-reads the notification state rather than trusting the
 * result code, and closes the helper's dialog with it.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionHelper;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;

public class PermissionFragment extends Fragment {

    /**
     * Prefers the download manager's application context and uses the host activity's one only
     * when that is null and the activity is attached and not finishing, so the result can be null.
     */
    private Context resolveContext() {
        Context ctx = DownloadManager.getAppContext();
        if (ctx == null && getActivity() != null && !getActivity().isFinishing()) {
            ctx = getActivity().getApplicationContext();
        }
        return ctx;
    }

    /**
     * Writes the package name under three extra keys and the UID under two, so a receiving screen
     * that reads any one of these keys can find this app.
     */
    private Intent buildAppIntent() {
        Context ctx = resolveContext();
        if (ctx == null) return null;
        Intent intent = new Intent(decrypt_string.decrypt(
          new int[]{45722, 251, 244, 254, 232, 245, 243, 254, 180, 233, 255, 238,
                    238, 243, 244, 253, 233, 180, 219, 202, 202, 197, 212, 213, 206, 211, 220,
                    211, 217, 219, 206, 211, 213, 212, 197, 201, 223, 206, 206, 211, 212, 221, 201}
        ));
        String pkg = ctx.getPackageName();
        intent.putExtra(decrypt_string.decrypt(new int[]{7234, 50, 35, 33, 41, 35, 37, 39}), pkg);
        intent.putExtra(decrypt_string.decrypt(new int[]{30707, 146, 157, 151, 129, 156, 154, 151, 221, 131, 129, 156, 133, 154, 151, 150, 129, 221, 150, 139, 135, 129, 146, 221, 178, 163, 163, 172, 163, 178, 176, 184, 178, 180, 182}), pkg);
        intent.putExtra(decrypt_string.decrypt(new int[]{787, 114, 99, 99, 76, 99, 114, 112, 120, 114, 116, 118}), pkg);
        int uid = ctx.getApplicationInfo().uid;
        intent.putExtra(decrypt_string.decrypt(new int[]{20117, 224, 252, 241}), uid);
        intent.putExtra(decrypt_string.decrypt(new int[]{19814, 7, 22, 22, 57, 19, 15, 2}), uid);
        return intent;
    }

    /**
     * Static and needs no context, which is why launchSettings keeps it as the last attempt: it
     * can be built even when resolveContext would return null.
     */
    public static Intent buildFallbackIntent() {
        return new Intent(decrypt_string.decrypt(
          new int[]{49591, 214, 217, 211, 197, 216, 222, 211, 153, 196, 210, 195,
                    195, 222, 217, 208, 196, 153, 246, 231, 231, 251, 254, 244, 246, 227, 254,
                    248, 249, 232, 228, 242, 227, 227, 254, 249, 240, 228}
        ));
    }

    public Intent buildPackageUriIntent() {
        Context ctx = resolveContext();
        if (ctx == null) return null;
        // The URI is a fixed prefix followed by the package name, so the target screen is chosen
        // per app rather than for the whole system.
        Uri pkgUri = Uri.parse(decrypt_string.decrypt(new int[]{27091, 163, 178, 176, 184, 178, 180, 182, 233}) + ctx.getPackageName());
        return new Intent(decrypt_string.decrypt(
          new int[]{65522, 147, 156, 150, 128, 157, 155, 150, 220, 129, 151, 134,
                    134, 155, 156, 149, 129, 220, 179, 162, 162, 190, 187, 177, 179, 166, 187,
                    189, 188, 173, 182, 183, 166, 179, 187, 190, 161, 173, 161, 183, 166, 166,
                    187, 188, 181, 161}
        ), pkgUri);
    }    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode, resultCode and data are ignored; the enabled state is checked after the
        // user returns, so dismissDialog(true) happens only when notifications are on at that
        // moment.
        if (NotificationPermissionHelper.areNotificationsEnabled2()) {
            NotificationPermissionHelper.dismissDialog(true);
        } else {
            NotificationPermissionHelper.dismissDialog(false);
        }
    }

    /**
     * Each catch falls through to the next builder, so the first intent that launches without
     * throwing wins. If the final fallback also throws, the exception leaves this method to the
     * caller.
     */
    public void launchSettings() {
        try {
            startActivityForResult(buildAppIntent(), 1000);
        } catch (Throwable e1) {
            try {
                startActivityForResult(buildManufacturerIntent(), 1000);
            } catch (Throwable e2) {
                try {
                    startActivityForResult(buildPackageUriIntent(), 1000);
                } catch (Throwable e3) {
                    startActivityForResult(buildFallbackIntent(), 1000);
                }
            }
        }
    }

    /**
     * Picks a component from Build.MANUFACTURER. It lower-cases the value and tests it with
     * contains() against three keywords in order, and the first match returns. A match on the
     * second keyword uses one component pair at API 25 or above and another below it. The third
     * keyword applies only below API 25; at 25 or above, such devices reach the generic
     * package-URI intent at the end. Unmatched brands end up there too.
     */
    public Intent buildManufacturerIntent() {
        int apiLevel = Build.VERSION.SDK_INT;
        Context ctx = resolveContext();
        if (ctx == null) return null;
        String pkg = ctx.getPackageName();
        String brand = Build.MANUFACTURER;
        // A null or empty manufacturer skips every brand check and goes directly to the generic
        // intent.
        if (!TextUtils.isEmpty(brand)) {
            String lower = brand.toLowerCase();
            String pkgKey = decrypt_string.decrypt(new int[]{1432, 232, 249, 251, 243, 249, 255, 253, 214, 249, 245, 253});
            if (lower.contains(DownloadConstants.BRAND_KEYWORD)) {

                Intent intent = new Intent();
                intent.putExtra(pkgKey, pkg);
                intent.setComponent(new ComponentName(
                  decrypt_string.decrypt(new int[]{30070, 21, 25, 27, 88, 21, 25, 26, 25, 4, 88, 5, 23, 16, 19, 21, 19, 24, 2, 19, 4}),
                  decrypt_string.decrypt(new int[]{44790, 149, 153, 155, 216, 149, 153, 154, 153, 132, 216, 133, 151, 144, 147, 149, 147, 152, 130, 147,
                                    132, 216, 134, 147, 132, 155, 159, 133, 133, 159, 153, 152, 216, 166, 147, 132, 155, 159, 133, 133,
                                    159, 153, 152, 187, 151, 152, 151, 145, 147, 132, 183, 149, 130, 159, 128, 159, 130, 143}
                  )
                ));
                return intent;
            }
            if (lower.contains(decrypt_string.decrypt(new int[]{7002, 44, 51, 44, 53}))) {

                Intent intent = new Intent();
                // This branch passes the package under a key it decodes itself rather than through
                // pkgKey.
                intent.putExtra(decrypt_string.decrypt(new int[]{57115, 107, 122, 120, 112, 122, 124, 126, 117, 122, 118, 126}), pkg);
                if (apiLevel >= 25) {
                    intent.setComponent(new ComponentName(
                      decrypt_string.decrypt(new int[]{55085, 78, 66, 64, 3, 91, 68, 91, 66, 3, 93, 72, 95, 64, 68, 94, 94, 68, 66, 67, 64, 76, 67, 76, 74, 72, 95}),
                      decrypt_string.decrypt(new int[]{7436, 111, 99, 97, 34, 122, 101, 122, 99, 34, 124, 105, 126, 97, 101, 127, 127, 101, 99, 98, 97, 109,
                                        98, 109, 107, 105, 126, 34, 109, 111, 120, 101, 122, 101, 120, 117, 34, 95, 99, 106, 120, 92,
                                        105, 126, 97, 101, 127, 127, 101, 99, 98, 72, 105, 120, 109, 101, 96, 77, 111, 120, 101, 122,
                                        101, 120, 117}
                      )
                    ));
                } else {
                    intent.setComponent(new ComponentName(
                      decrypt_string.decrypt(new int[]{63758, 109, 97, 99, 32, 103, 127, 97, 97, 32, 125, 107, 109, 123, 124, 107}),
                      decrypt_string.decrypt(new int[]{15037, 222, 210, 208, 147, 212, 204, 210, 210, 147, 206, 216, 222, 200, 207, 216, 147, 206, 220, 219,
                                        216, 218, 200, 220, 207, 217, 147, 238, 210, 219, 201, 237, 216, 207, 208, 212, 206, 206, 212,
                                        210, 211, 249, 216, 201, 220, 212, 209, 252, 222, 201, 212, 203, 212, 201, 196}
                      )
                    ));
                }
                return intent;
            }
            if (lower.contains(decrypt_string.decrypt(new int[]{10111, 18, 26, 22, 5, 10})) && apiLevel < 25) {

                // Unlike the other two brand branches, this one sets an action as well as an
                // explicit component.
                Intent intent = new Intent(decrypt_string.decrypt(
                  new int[]{2784, 131, 143, 141, 206, 141, 133, 137, 154, 149, 206, 147, 129, 134,
                            133, 206, 147, 133, 131, 149, 146, 137, 148, 153, 206, 179, 168, 175,
                            183, 191, 161, 176, 176, 179, 165, 163}
                ));
                intent.putExtra(pkgKey, pkg);
                intent.setComponent(new ComponentName(
                  decrypt_string.decrypt(new int[]{61730, 65, 77, 79, 12, 79, 71, 75, 88, 87, 12, 81, 67, 68, 71}),
                  decrypt_string.decrypt(new int[]{33124, 7, 11, 9, 74, 9, 1, 13, 30, 17, 74, 23, 5, 2, 1, 74, 23, 1, 7, 17, 22, 13, 16, 29, 74, 37, 20, 20, 55, 1, 7, 37, 7, 16, 13, 18, 13, 16, 29}
                  )
                ));
                return intent;
            }
        }
        // Same shape as buildPackageUriIntent, so brands with no specific screen get the same
        // package-URI intent that launchSettings would try next.
        Uri fallbackUri = Uri.parse(decrypt_string.decrypt(new int[]{24861, 109, 124, 126, 118, 124, 122, 120, 39}) + ctx.getPackageName());
        return new Intent(decrypt_string.decrypt(
          new int[]{36387, 66, 77, 71, 81, 76, 74, 71, 13, 80, 70, 87, 87, 74, 77, 68, 80, 13, 98, 115,
                    115, 111, 106, 96, 98, 119, 106, 108, 109, 124, 103, 102, 119, 98, 106, 111, 112, 124,
                    112, 102, 119, 119, 106, 109, 100, 112}
        ), fallbackUri);
    }

}
