/*
 * Uses reflection to replace the executor held in a static field of a class looked up by name with
 * one shared single-thread pool. hookDispatcher, also reached through init, tries a first class
 * name and falls back to a second only when the first lookup throws. setDispatcherExecutor writes
 * the pool from getExecutorService into the first declared field whose type is an Executor.
 */
package app.net.okhttp;

import android.util.Log;

import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * @description hook okhttp
 */
public class OkHttpHook {
    private final static String TAG = "OkHttpHook";
    private static volatile ExecutorService executorService;

    /**
     * hook Dispatcher
     */
    synchronized public static void hookDispatcher() {
        Class<?> aClass = null;
        try {
            // Any exception is swallowed here, so aClass stays null only when forName itself
            // failed.
            aClass = Class.forName(decrypt_string.decrypt(new int[]{15340, 131, 163, 163, 163, 131, 220, 163, 194, 163, 220, 220, 131, 220, 220, 194, 163, 220, 131, 131, 131, 131, 220, 194, 163, 220, 220, 163, 131, 131}));
            setDispatcherExecutor(aClass);
        } catch (Exception e) {
        }
        try {
            if (aClass == null) {
                aClass = Class.forName(decrypt_string.decrypt(new int[]{48097, 142, 174, 174, 174, 142, 209, 174, 207, 142, 209, 142, 174, 174, 209, 174}));
                setDispatcherExecutor(aClass);
            }
        } catch (Exception e) {
        }
    }

    synchronized private static void resetLock() {
    }

    public static void init() {
        hookDispatcher();
    }

    /**
     * 创建线程池
     */
    private static ExecutorService getExecutorService() {
        synchronized (OkHttpHook.class) {
            if (executorService == null) {
                TimeUnit unit = TimeUnit.SECONDS;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                ThreadFactory globalPoolThreadFactory = Util.threadFactory(decrypt_string.decrypt(new int[]{13294, 163, 173, 177, 161, 133, 166, 154, 154, 158, 177, 173, 129, 128, 128, 139, 141, 154, 135, 129, 128, 190, 129, 129, 130}), true);
                // One core thread and one maximum thread with an unbounded queue means tasks run
                // one at a time in submission order and are never rejected for lack of room. The
                // factory's true flag makes the threads daemon threads.
                executorService = new ThreadPoolExecutor(1, 1, 0, unit, queue, globalPoolThreadFactory);
            }
            return executorService;
        }
    }

    /**
     * 修改线程池
     */
    private static void setDispatcherExecutor(final Class<?> dispatcherClass) {
        if (dispatcherClass == null) return;
        try {
            Field[] declaredFields = dispatcherClass.getDeclaredFields();
            for (Field field : declaredFields) {
                if (Executor.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    // set(null, ...) works only for a static field; for an instance field it
                    // throws, and the catch prints the trace. break stops after the first matching
                    // field.
                    field.set(null, getExecutorService());
                    Log.i(decrypt_string.decrypt(new int[]{16361, 166, 130, 161, 157, 157, 153, 161, 134, 134, 130}), decrypt_string.decrypt(new int[]{26221, 29, 31, 2, 21, 20, 77, 2, 6, 5, 25, 25, 29, 50, 14, 25, 50, 29, 2, 2, 1}));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
