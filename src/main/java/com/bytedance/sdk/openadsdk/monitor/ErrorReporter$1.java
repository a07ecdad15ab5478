/*
 * Decides whether a crash comes from monitored code and, if it does, passes it on for reporting.
 * p(Throwable, Thread) first switches the pool's enabled state from ExecutorSettings. It then runs
 * ErrorReporter.isMonitoredTrace on the throwable's stack, and that check can also update crash
 * tags. On a match it queues a CacheTask that later calls CrashReporter2.handleCrash. p() runs the
 * same check on the main thread's current stack.
 */
package com.bytedance.sdk.openadsdk.monitor;

import android.os.Looper;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConfig;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.openadsdk.core.device.CrashReporter2;
import com.bytedance.sdk.openadsdk.core.executor.ExecutorSettings;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.na;

public final class ErrorReporter$1 implements na {
    @Override
    public boolean p(Throwable throwable, Thread thread) {
        try {
            // This runs on every call, before the stack is checked, so the pool setting is
            // refreshed even for crashes that are not handled here.
            PoolConfig.instance.setEnabled(ExecutorSettings.config);
            if (ErrorReporter.isMonitoredTrace(throwable.getStackTrace())) {
                String taskName = decrypt_string.decrypt(new int[]{65471, 203, 203, 224, 220, 205, 222, 204, 215, 224, 215, 222, 209, 219, 211, 218});
                boolean multi;
                try {
                    // The crash is handled later on a pool thread, not on the crashing thread. A
                    // true result only means the task was submitted without throwing.
                    PoolConstants.execute(new CacheTask(taskName) {
                        @Override
                        public void run() {
                            CrashReporter2.create().handleCrash(thread, throwable);
                        }
                    });
                    multi = true;
                } catch (Throwable ignored) {
                    multi = false;
                }
                return multi;
            }
            return false;
        } catch (Throwable ignored) {
            // The outer catch means any failure in the pool setup or in stack matching reports
            // "not handled" instead of throwing from inside a crash path.
            return false;
        }
    }

    @Override
    public boolean p() {
        try {
            // This samples whatever the main thread is running at the moment of the call, so the
            // result can change between calls.
            if (ErrorReporter.isMonitoredTrace(Looper.getMainLooper().getThread().getStackTrace())) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
