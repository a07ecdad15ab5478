/*
 * Lazily creates up to three HandlerThreads plus a main-looper handler, addressed by ids 0 to 3,
 * and posts Runnables to them. Each posted Runnable is wrapped in MessageTask(10). pendingTasks
 * maps the original Runnable to its wrapper and handler id, so isPending and cancel can find it.
 * runTask, reached when the wrapper runs, drops the entry before running the original. Every
 * pendingTasks access synchronizes on the map itself.
 */
package com.uc.crashsdk.crypto;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.common.decrypt_string;

import java.util.HashMap;

/**
 * Static dispatcher that owns helper threads and handlers.
 */
public class ThreadDispatcher {
    private static final boolean assertionsOff = true;
    private static volatile HandlerThread backgroundThread;
    private static volatile Handler backgroundHandler;
    private static volatile HandlerThread workerThread;
    private static volatile Handler workerHandler;
    private static Handler mainHandler;
    private static volatile HandlerThread scheduledThread;
    private static Handler scheduledHandler;
    /**
     * Keyed by the caller's Runnable; the value is the wrapper MessageTask and the Integer handler
     * id. Posting the same Runnable again replaces its entry, so cancel reaches only the latest
     * wrapper.
     */
    private static final HashMap<Object, Object[]> pendingTasks = new HashMap<Object, Object[]>();

    /**
     * Creates each handler on first use; ids outside 0 to 3 throw a RuntimeException with the id
     * appended.
     */
    public static Handler getHandler(int handlerId) {
        switch (handlerId) {
            case 0:
                if (backgroundHandler == null) {
                    initBackgroundThread();
                }
                return backgroundHandler;
            case 1:
                if (workerHandler == null) {
                    initWorkerThread();
                }
                return workerHandler;
            case 2:
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                return mainHandler;
            case 3:
                if (scheduledHandler == null) {
                    initScheduledThread();
                }
                return scheduledHandler;
            default:
                throw new RuntimeException(decrypt_string.decrypt(new int[]{2676, 1, 26, 31, 26, 27, 3, 26, 84, 0, 28, 6, 17, 21, 16, 84, 0, 13, 4, 17, 78, 84}) + handlerId);
        }
    }

    /**
     * Check if a runnable is currently scheduled on any handler.
     */
    public static boolean isPending(Runnable runnable) {
        if (runnable == null) {
            return false;
        }
        synchronized (pendingTasks) {
            return pendingTasks.get(runnable) != null;
        }
    }

    private static void initScheduledThread() {
        synchronized (ThreadDispatcher.class) {
            // Double-checked under the class lock with a volatile thread field, so concurrent
            // callers create only one thread. getLooper waits until the started thread has its
            // Looper, so the Handler is built on a ready looper.
            if (scheduledThread == null) {
                String name = decrypt_string.decrypt(new int[]{38057, 234, 219, 200, 218, 193, 250, 237, 226, 232, 199, 219, 225, 200, 199, 205, 197, 204, 219});
                scheduledThread = new HandlerThread(name, Process.THREAD_PRIORITY_DEFAULT);
                scheduledThread.start();
                Looper looper = scheduledThread.getLooper();
                scheduledHandler = new Handler(looper);
            }
        }
    }

    private static void initWorkerThread() {
        synchronized (ThreadDispatcher.class) {
            if (workerThread == null) {
                String name = decrypt_string.decrypt(new int[]{47639, 84, 101, 118, 100, 127, 68, 83, 92, 89, 120, 101, 122, 118, 123, 95, 118, 121, 115, 123, 114, 101});
                workerThread = new HandlerThread(name, Process.THREAD_PRIORITY_DEFAULT);
                workerThread.start();
                Looper looper = workerThread.getLooper();
                workerHandler = new Handler(looper);
            }
        }
    }

    public static boolean postDelayed(int handlerId, Runnable runnable, long delayMs) {
        if (runnable == null) {
            return false;
        }
        Handler handler = getHandler(handlerId);
        if (handler == null) {
            return false;
        }
        // The map entry is stored before posting, so a wrapper that runs immediately still finds
        // and removes it in runTask.
        MessageTask task = new MessageTask(10, new Object[]{runnable});
        synchronized (pendingTasks) {
            pendingTasks.put(runnable, new Object[]{task, handlerId});
        }
        return handler.postDelayed(task, delayMs);
    }

    public static void runTask(int taskCode, Object[] payload) {
        if (taskCode != 10) {
            if (!assertionsOff) {
                throw new AssertionError();
            }
            return;
        }
        if (!assertionsOff && payload == null) {
            throw new AssertionError();
        }
        Runnable runnable = (Runnable) payload[0];
        synchronized (pendingTasks) {
            // Removed before the run, so during and after the run isPending is false and cancel
            // does nothing.
            if (pendingTasks.get(runnable) != null) {
                pendingTasks.remove(runnable);
            }
        }
        runnable.run();
    }

    public static boolean post(int handlerId, Runnable runnable) {
        return postDelayed(handlerId, runnable, 0L);
    }

    public static void cancel(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        Object[] bucket = null;
        synchronized (pendingTasks) {
            bucket = pendingTasks.get(runnable);
        }
        if (bucket == null) {
            return;
        }
        Handler handler = null;
        // Reads the handler fields directly rather than through getHandler, so cancelling never
        // creates a thread.
        switch ((Integer) bucket[1]) {
            case 0:
                handler = backgroundHandler;
                break;
            case 1:
                handler = workerHandler;
                break;
            case 2:
                handler = mainHandler;
                break;
            case 3:
                handler = scheduledHandler;
                break;
        }
        if (handler != null) {
            Runnable wrapped = (Runnable) bucket[0];
            // Removes the wrapper rather than the caller's Runnable, because only the wrapper was
            // posted.
            handler.removeCallbacks(wrapped);
        }
        synchronized (pendingTasks) {
            // The entry is removed even if the handler was null or the task had already run.
            if (pendingTasks.get(runnable) != null) {
                pendingTasks.remove(runnable);
            }
        }
    }

    private static void initBackgroundThread() {
        synchronized (ThreadDispatcher.class) {
            if (backgroundThread == null) {
                String name = decrypt_string.decrypt(new int[]{17839, 236, 221, 206, 220, 199, 252, 235, 228, 237, 196, 200, 203, 231, 206, 193, 203, 195, 202, 221});
                // This thread is started with priority 10, unlike the other two, which use
                // THREAD_PRIORITY_DEFAULT.
                backgroundThread = new HandlerThread(name, 10);
                backgroundThread.start();
                Looper looper = backgroundThread.getLooper();
                backgroundHandler = new Handler(looper);
            }
        }
    }
}
