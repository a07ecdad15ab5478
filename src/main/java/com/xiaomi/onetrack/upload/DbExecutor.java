/*
 * Serial background executor for database work: one HandlerThread, created on first use, whose
 * Handler runs tasks now or after a delay, in queue order. Both entry points catch any Throwable
 * from setup or posting and log its message instead of failing the caller.
 */
package com.xiaomi.onetrack.upload;

import android.os.Handler;
import android.os.HandlerThread;

import com.common.decrypt_string;
import com.xiaomi.onetrack.util.LogUtil;

public class DbExecutor {
    private static final String TAG = "DbExecutor";
    private static String threadName = "onetrack_db";
    private static Handler handler;

    /**
     * Creation is double-checked under the class lock, so at most one thread is started even when
     * the first posts race.
     */
    private static void ensureHandler() {
        if (handler == null) {
            synchronized (DbExecutor.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread(threadName);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }

    }

    public static void post(Runnable runnable) {
        try {
            ensureHandler();
            handler.post(runnable);
        } catch (Throwable e) {
            String message = e.getMessage();
            LogUtil.e(decrypt_string.decrypt(new int[]{6317, 233, 207, 232, 213, 200, 206, 216, 217, 194, 223}), message);
        }

    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        try {
            ensureHandler();
            // The delay is measured in milliseconds from now. A zero or negative value runs the
            // task as soon as earlier queued work finishes.
            handler.postDelayed(runnable, delayMillis);
        } catch (Throwable e) {
            String message = e.getMessage();
            LogUtil.e(decrypt_string.decrypt(new int[]{31709, 153, 191, 152, 165, 184, 190, 168, 169, 178, 175}), message);
        }

    }
}
