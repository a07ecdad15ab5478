// Stand-in for the app-downloader's environment detector (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.environment;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class EnvironmentDetector {
    public static boolean isDebuggable(Context context) {
        return context != null && context.getApplicationInfo() != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // Nothing to check without the vendor services: the environment is taken as it is.
    public static void checkEnvironment(Context context) {
    }
}
