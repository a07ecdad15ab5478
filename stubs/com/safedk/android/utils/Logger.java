// Stand-in for the monitoring SDK's logger (outside code, not in this source): writes to android.util.Log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /** Logs the calling thread's stack. */
    public static void printStackTrace() {
        Log.d("Logger", Log.getStackTraceString(new Throwable()));
    }
}
