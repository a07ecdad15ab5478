// Stand-in for the app-download library's tagged debug logger (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.util.Log;

public class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public void logDebug(String tag, String method, String message) {
        Log.d(tag == null ? "AdLogger" : tag, method + ": " + message);
    }

    public void logError(String tag, String method, String message) {
        Log.e(tag == null ? "AdLogger" : tag, method + ": " + message);
    }
}
