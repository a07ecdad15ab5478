// Stand-in for the ad SDK component library's HandlerUtils (outside code, not in this source).
// Hands out one Handler on the main looper.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    private static volatile Handler handler;

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (HandlerUtils.class) {
                if (handler == null) handler = new Handler(Looper.getMainLooper());
            }
        }
        return handler;
    }
    public void post(java.lang.Runnable a0) { } // +comp
}
