package app.permission.flow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

/**
 * Opens the system pages where the user can change what the app was refused.
 */
public final class SettingsUtils {
    private static final String TAG = "SettingsUtils";

    private SettingsUtils() {
    }

    public static final class AppStoreLauncher {
        private AppStoreLauncher() {
        }

        /**
         * The app's own settings page, where its permissions can be granted.
         */
        public static boolean openStoreListing(Context context) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            return start(context, intent);
        }

        /**
         * The app's page in the installed app market.
         */
        public static boolean openAppMarket(Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            if (start(context, intent)) {
                return true;
            }
            return openStoreListing(context);
        }

        private static boolean start(Context context, Intent intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                Log.w(TAG, "cannot open " + intent + ": " + e);
                return false;
            }
        }
    }
}
