// Stand-in for the app-download library's exception-guarded call helper (outside code, not in this source).
package com.ss.android.downloadlib.safe;

import android.util.Log;

public class SafeCaller {
    public interface Action<T> {
        T run();
    }

    // Runs the action; a throwable is logged and gives null.
    public static <T> T call(Action<T> action) {
        try {
            return action.run();
        } catch (Throwable t) {
            Log.w("SafeCaller", "call failed", t);
            return null;
        }
    }
}
