// Stand-in for the ad SDK component library's HTTP debug logger (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.diagnostics;

import android.util.Log;

public class DebugLog {
    public enum Level { DEBUG, INFO, ERROR, OFF }

    private static volatile Level level = Level.INFO;

    public static void setLevel(Level l) { level = l; }

    public static void debug(String tag, String msg) { if (level.compareTo(Level.DEBUG) <= 0) Log.d(tag, String.valueOf(msg)); }

    public static void info(String tag, String msg) { if (level.compareTo(Level.INFO) <= 0) Log.i(tag, String.valueOf(msg)); }

    public static void e(String tag, String msg) { if (level.compareTo(Level.ERROR) <= 0) Log.e(tag, String.valueOf(msg)); }
}
