// Stand-in for the app-download library's logging/report facade (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import android.util.Log;

public class AppContext {
    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag == null ? "AppContext" : tag, String.valueOf(message), throwable);
    }

    // Reports have no backend here; they are logged.
    public static void report(String event, Object info) {
        Log.d("AppContext", event + ": " + info);
    }
}
