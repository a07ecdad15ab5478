// Stand-in for the ad SDK component library's logger (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) { Log.d(String.valueOf(tag), String.valueOf(msg)); }

    public static void error(String tag, String msg) { Log.e(String.valueOf(tag), String.valueOf(msg)); }

    public static void e(String tag, String msg, Throwable t) { Log.e(String.valueOf(tag), String.valueOf(msg), t); }

    public static void log(String msg) { Log.i("Logger", String.valueOf(msg)); }
}
