/*
 * Keeps one shared background HandlerThread and a Handler on its looper for log work, and returns
 * a timeout value. The thread starts in the static initializer, and getHandler creates the Handler
 * lazily. If the thread is null or dead, getHandler starts a replacement and a new Handler, using
 * double-checked locking on the class with volatile fields.
 */
package com.bytedance.sdk.component.log.handler;

import android.os.Handler;
import android.os.HandlerThread;

import com.common.decrypt_string;

public class LogHandlerHolder {
    private static int timeout = 3000;

    private static volatile Handler handler;
    /**
     * Priority 10 is the platform's background thread priority.
     */
    private static volatile HandlerThread handlerThread = new HandlerThread(decrypt_string.decrypt(new int[]{
                    57856, 99, 115, 106, 95, 97, 100, 95, 108, 111, 103

            })
            , 10
    );

    static {
        // Started here because a HandlerThread's getLooper returns null until the thread is alive.
        handlerThread.start();

    }

    public static Handler getHandler() {
        if (handlerThread == null || !handlerThread.isAlive()) {

            synchronized (LogHandlerHolder.class) {
                // Checked again under the lock so that only one caller builds the replacement.
                if (handlerThread == null || !handlerThread.isAlive()) {
                    String threadName;
                    try {
                        threadName = decrypt_string.decrypt(new int[]{
                                 54765, 142, 158, 135, 178, 132, 131, 132, 153,
                        178, 133, 140, 131, 137, 129, 136
                                });
                    } catch (Throwable throwable) {
                        // A failure to decrypt the name is rethrown as
                        // IllegalMonitorStateException, and the lock is released as the exception
                        // leaves the block.
                        throw new IllegalMonitorStateException();
                    }
                    // Priority -1 is slightly more favorable than the default of 0.
                    handlerThread = new HandlerThread(threadName, -1);
                    handlerThread.start();
                    // The Handler is rebuilt too, so it does not stay bound to the dead thread's
                    // looper.
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        } else {
            // The thread is alive here; only the Handler may still be missing, and it is created
            // once under the lock.
            if (handler == null) {
                synchronized (LogHandlerHolder.class) {
                    if (handler == null) {
                        handler = new Handler(handlerThread.getLooper());
                    }
                }
            }
        }

        return handler;
    }

    public static int getTimeout() {
        // A value of 0 or below is reset to 3000 and stored, so later calls return 3000 directly.
        if (timeout <= 0) {
            timeout = 3000;
        }
        return timeout;
    }
}
