/*
 * Thread helpers that run work on the main thread either inline or by posting to the shared main
 * handler, and pass pool tasks straight to PoolConstants. The logged variant also runs inline
 * whenever a settings flag is on, on whichever thread calls it.
 */
package com.bytedance.sdk.openadsdk.helper;

import android.os.Looper;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.common.decrypt_string;

public class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void cancelTask(CacheTask task) {
        PoolConstants.cancel(task);
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns; elsewhere it runs later,
        // after this returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            MainHandlerProvider.getHandler().post(runnable);
        }
    }

    public static void runOnMainThreadLogged(Runnable runnable) {
        // The flag is read from settings on every call and logged at debug level.
        boolean jo = AppContext.getSettings().isDirectRunEnabled();
        String message = decrypt_string.decrypt(new int[]{59770, 25, 8, 31, 27, 14, 31, 90, 27, 30, 90, 51, 53, 90, 71, 90}) + jo;
        LogUtils.debug(decrypt_string.decrypt(new int[]{22587, 79, 83, 73, 94, 90, 95, 22, 75, 67, 73}), message);
        // With the flag on, the runnable runs on the calling thread even if that is a background
        // thread.
        if (jo || Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            MainHandlerProvider.getHandler().post(runnable);
        }
    }

    public static void submitTask(CacheTask task) {
        PoolConstants.submit(task);
    }
}
