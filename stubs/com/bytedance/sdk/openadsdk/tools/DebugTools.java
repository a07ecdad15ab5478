// Stand-in for the bundled ad SDK's DebugTools (outside code, not in this source).
// Debug records go to the log.
package com.bytedance.sdk.openadsdk.tools;

import android.util.Log;

public class DebugTools {
    private static volatile boolean enabled;

    public static void record(int type, String value) {
        if (enabled) Log.d("DebugTools", type + ": " + value);
    }

    public static void enable() { enabled = true; }
}
