/*
 * Runs posted Runnables one at a time on a single background HandlerThread. The thread is created
 * on the first post and never replaced. post logs the caller's thread id, makes sure the handler
 * exists, then queues the task on the thread's Looper. Tasks therefore run in posting order, off
 * the caller's thread.
 */
package com.xiaomi.onetrack.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.common.decrypt_string;

public class BroadcastExecutor {
    private static final String TAG = "BroadcastExecutor";
    private static String threadName = "onetrack_broadcast";
    /**
     * Null until the first ensureHandler call; nothing shown ever resets it.
     */
    private static Handler handler;

    public static void ensureHandler() {
        // The outer check skips the lock once the handler exists. The inner check stops two racing
        // callers from each starting a thread.
        if (handler == null) {
            synchronized (BroadcastExecutor.class) {
                if (handler == null) {
                    String tag = decrypt_string.decrypt(new int[]{11685, 231, 215, 202, 196, 193, 198, 196, 214, 209, 224, 221, 192, 198, 208, 209, 202, 215});
                    StringBuilder builder = (new StringBuilder()).append(decrypt_string.decrypt(new int[]{11890, 27, 28, 27, 6, 59, 20, 60, 23, 23, 22, 23, 22, 82, 72, 82}));
                    long threadId = Thread.currentThread().getId();
                    Log.d(tag, builder.append(threadId).toString());
                    HandlerThread thread = new HandlerThread(threadName);
                    // start must come before getLooper, which waits until the new thread has
                    // prepared its Looper.
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }

    }

    public static void post(Runnable runnable) {
        StringBuilder builder = (new StringBuilder()).append(decrypt_string.decrypt(new int[]{11374, 44, 28, 1, 15, 10, 13, 15, 29, 26, 43, 22, 11, 13, 27, 26, 1, 28, 78, 84, 78}));
        long threadId = Thread.currentThread().getId();
        String message = builder.append(threadId).toString();
        String tag = decrypt_string.decrypt(new int[]{36367, 77, 125, 96, 110, 107, 108, 110, 124, 123, 74, 119, 106, 108, 122, 123, 96, 125});
        Log.d(tag, message);
        ensureHandler();
        // Unlike DbExecutor.post, nothing is caught here, so a failure while creating the thread
        // or posting reaches the caller.
        handler.post(runnable);
    }
}
