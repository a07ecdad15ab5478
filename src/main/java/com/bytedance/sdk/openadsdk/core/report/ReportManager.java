/*
 * Runs ad event reports through a retry loop that waits for the ad configuration to report it is
 * open. schedule2 wraps a ReportTask in a RetryTask and starts it at once; each RetryTask check
 * either enriches the task's extras and runs it marked as a success, or schedules another check
 * 250 ms later until the total wait passes 5,000 ms, then runs it marked as a failure.
 * ReportTask.run sends the outcome through AdEventReporter and, for successful asynchronous tasks,
 * records the event in the stats logger. The singleton's Config holds the timings that RetryTask
 * reads through ReportManager.this.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.stats.StatsLogger;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.device.RomUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ReportManager {

    /**
     * Volatile, so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile ReportManager instance;
    private Config config;
    private Map<String, Object> params;

    private ReportManager() {
        config = Config.create();
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the shared params map by reference, so extras added by a retry check land in that
     * same map when it is not null.
     */
    public void schedule2(AdInfo eventSource, String eventId, boolean synchronous) {
        ReportTask task = ReportTask.create(eventSource, eventId, params, synchronous);
        PoolConstants.getScheduler().schedule(new RetryTask(task), 0L, TimeUnit.MILLISECONDS);
    }

    /**
     * Records the time before reading the share object, so the time is stored even when that
     * object is null and nothing else is written.
     */
    private static void logEvent(AdInfo eventSource, String eventId) {
        if (eventSource == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        StatsLogger statsLogger = AppSdk.getStatsLogger();
        long expireTime = System.currentTimeMillis();
        statsLogger.putLong(decrypt_string.decrypt(new int[]{6243, 16, 2, 21, 6, 60, 7, 19, 15, 60, 16, 22, 0, 0, 6, 16, 16, 60, 23, 10, 14, 6}), expireTime);
        JSONObject track = eventSource.getShareObj();
        if (track == null) {
            return;
        }

        String trackStr = track.toString();

        statsLogger.putString(decrypt_string.decrypt(new int[]{12362, 57, 43, 60, 47, 21, 46, 58, 38, 21, 57, 63, 41, 41, 47, 57, 57, 21, 39, 43, 62, 47, 56, 35, 43, 38, 39, 47, 62, 43}), trackStr);
        statsLogger.putString(decrypt_string.decrypt(new int[]{41847, 4, 22, 1, 18, 40, 19, 7, 27, 40, 4, 2, 20, 20, 18, 4, 4, 40, 22, 19, 40, 3, 22, 16}), eventId);
    }

    public static void report(AdInfo eventSource, String eventId) {
        logEvent(eventSource, eventId);
    }

    public static Config getConfig(ReportManager tt) {
        return tt.config;
    }

    /**
     * Only batchSize and maxDelay are read by the retry loop: batchSize is both the delay between
     * checks and the step per retry count, maxDelay the cap on their product.
     */
    public static class Config {
        public int batchSize = 250;
        public int maxDelay =  5_000;
        public int retryInterval = 300;
        public int minDelay = 1000;

        public static Config create() {
            return new Config();
        }
    }

    /**
     * One report attempt: retryCount and cancelled are changed by RetryTask, and success holds the
     * result passed in by the last dispatch.
     */
    public static class ReportTask extends CacheTask implements Serializable {
        public AdInfo eventSource;
        public String eventId;
        public Map<String, Object> extras;
        public boolean synchronous;
        public final AtomicInteger retryCount = new AtomicInteger(0);
        public final AtomicBoolean success = new AtomicBoolean(false);
        /**
         * Marks that the over-long-wait event was already reported, so it is sent at most once per
         * task.
         */
        private AtomicBoolean cancelled = new AtomicBoolean(false);

        public ReportTask() {
            super(decrypt_string.decrypt(new int[]{8483, 102, 85, 70, 77, 87, 103, 66, 87, 66}));
        }

        public static ReportTask create(AdInfo eventSource, String eventId, Map<String, Object> params, boolean synchronous) {
            return new ReportTask(eventSource, eventId, params, synchronous);
        }

        public boolean isCancelled() {
            return cancelled.get();
        }

        /**
         * The synchronous path reports only the outcome; the asynchronous path also sends extras
         * and, on success, records the event through ReportManager.report.
         */
        @Override
        public void run() {
            if (eventSource == null || TextUtils.isEmpty(eventId) || success == null) {
                LogUtils.print(decrypt_string.decrypt(new int[]{63490, 111, 99, 118, 103, 112, 107, 99, 110, 79, 103, 118, 99, 34, 109, 112, 34, 103, 116, 103, 108, 118, 86, 99, 101, 34, 109, 112, 34, 113, 80, 103, 113, 119, 110, 118, 34, 107, 113, 34, 108, 119, 110, 110, 46, 34, 114, 110, 113, 34, 97, 106, 103, 97, 105}));
                return;
            }

            if (synchronous) {
                String str = decrypt_string.decrypt(new int[]{62636, 94353, 107420, 93401, 96431, 96731, 109112, 98692, 103043, 106634, 104124, 108083, 140, 223, 254, 201, 223, 217, 192, 216, 130, 203, 201, 216, 132, 133, 140}) + success.get();
                LogUtils.debug(decrypt_string.decrypt(new int[]{64747, 175, 166, 167, 130, 137, 166, 138, 133, 138, 140, 142, 153}), str);

                String errorMsg = success.get()
                        ? decrypt_string.decrypt(new int[]{15408, 92, 64, 111, 84, 64, 92, 111, 67, 69, 83, 83, 85, 67, 67})
                        : decrypt_string.decrypt(new int[]{26151, 75, 87, 120, 67, 87, 75, 120, 65, 70, 78, 75, 66, 67});
                AdEventReporter.reportSimple(eventSource, eventId, errorMsg);
            } else {
                if (extras != null) {
                    String str = decrypt_string.decrypt(new int[]{10022, 67, 80, 67, 72, 82, 6, 66, 83, 84, 71, 82, 79, 73, 72, 6}) + extras.get(decrypt_string.decrypt(new int[]{25619, 127, 124, 124, 99, 76, 119, 102, 97, 114, 103, 122, 124, 125}));
                    LogUtils.debug(decrypt_string.decrypt(new int[]{37843, 171, 180, 176, 140, 183, 163, 191}), str);
                }

                String errorMsg = success.get()
                        ? decrypt_string.decrypt(new int[]{28898, 134, 146, 142, 189, 145, 151, 129, 129, 135, 145, 145})
                        : decrypt_string.decrypt(new int[]{2308, 96, 116, 104, 91, 98, 101, 109, 104, 97, 96});
                AdEventReporter.reportWithUserInfo(eventSource, eventId, errorMsg, extras);
                if (success != null && success.get() && eventSource != null) {
                    ReportManager.report(eventSource, eventId);
                }
            }
        }

        public ReportTask setResult(boolean result) {
            this.success.set(result);
            return this;
        }

        public void incrementRetry() {
            this.retryCount.incrementAndGet();
        }

        public int getRetryCount() {
            return retryCount.get();
        }

        public void setCancelled(boolean cancelled1) {
            cancelled.set(cancelled1);
        }

        public ReportTask(AdInfo eventSource, String eventId, Map<String, Object> params, boolean synchronous) {
            super(decrypt_string.decrypt(new int[]{25738, 207, 252, 239, 228, 254, 206, 235, 254, 235}));
            this.eventSource = eventSource;
            this.eventId = eventId;
            this.extras = params;
            this.synchronous = synchronous;
        }
    }

    /**
     * Inner class so it can read the owning manager's Config; each instance performs one check
     * and, if needed, schedules a fresh instance for the next.
     */
    public class RetryTask implements Runnable {

        private ReportTask task;

        public RetryTask(ReportTask task) {
            this.task = task;
        }

        /**
         * dt is the wait implied by the retry count; with batchSize 250, retryCount 4 gives 1,000
         * ms and retryCount 5 gives 1,250 ms.
         */
        private void checkAndReport(ReportTask task) {
            if (task == null) {
                return;
            }

            int retryCount = task.getRetryCount();
            boolean isOpen = AdConfigManager.getInstance().isOpen();
            boolean isTestMode = AdConfigManager.getInstance().isTestMode(true);

            int dt = retryCount * getConfig(ReportManager.this).batchSize;

            int maxDt = AppContext.getSettings().getMaxRetryDelay();
            // Settings outside 1 to 4,999 ms fall back to 1,000 ms, so with a bad setting the
            // slow-wait event first fires at retryCount 5.
            if (maxDt <= 0 || maxDt >= 5_000) {
                maxDt = 1_000;
            }

            // Reporting a long wait does not stop the loop; the task still goes on to the open
            // check below.
            if (dt > maxDt && !task.isCancelled()) {
                task.setCancelled(true);
                String msg = decrypt_string.decrypt(new int[]{21252, 36, 57, 57, 57, 57, 58, 36, 108, 101, 119, 36, 116, 116, 62}) + dt;
                LogUtils.debug(decrypt_string.decrypt(new int[]{6328, 192, 223, 219, 231, 220, 200, 212}), msg);

                AdEventReporter.reportIntEvent(
                        task.eventSource,
                        task.eventId,
                        decrypt_string.decrypt(new int[]{49265, 21, 1, 29, 46, 1, 30, 1, 4, 1}),
                        dt
                );
            }

            // Once the configuration is open, the flags, the elapsed wait and ROM info are put
            // into extras before the task runs as a success.
            if (isOpen) {
                if (task.extras == null) {
                    task.extras = new HashMap<>();
                }
                task.extras.put(decrypt_string.decrypt(new int[]{20871, 238, 244, 216, 229, 230, 228, 236, 224, 245, 232, 242, 233, 227}), isOpen);
                task.extras.put(decrypt_string.decrypt(new int[]{63577, 49, 56, 42, 6, 63, 54, 58, 44, 42}), isTestMode);
                task.extras.put(decrypt_string.decrypt(new int[]{40378, 214, 213, 213, 202, 229, 222, 207, 200, 219, 206, 211, 213, 212}), dt);
                String sign = decrypt_string.decrypt(new int[]{12863, 77, 80, 82, 96, 81, 90, 72, 96, 73, 90, 77, 76, 86, 80, 81});
                task.extras.put(sign, RomUtils.getRomInfo());
                dispatch(task.setResult(true));
            } else {
                retry(task);
            }

        }

        /**
         * With batchSize 250 and maxDelay 5,000, counts 1 to 20 reschedule (20 × 250 = 5,000 still
         * passes), and count 21 gives 5,250, so the task runs as a failure after 21 open checks in
         * all.
         */
        private void retry(ReportTask task) {
            if (task == null) {
                return;
            }
            task.incrementRetry();
            int totalTime = task.getRetryCount() * getConfig(ReportManager.this).batchSize;
            if (totalTime <= getConfig(ReportManager.this).maxDelay) {
                PoolConstants.getScheduler().schedule(
                        new RetryTask(task),
                        getConfig(ReportManager.this).batchSize,
                        TimeUnit.MILLISECONDS
                );
            } else {
                dispatch(task.setResult(false));
            }
        }

        /**
         * Runs the task through the shared pool; the task reads its success flag to choose which
         * result to report.
         */
        private void dispatch(ReportTask task) {
            if (task == null) {
                return;
            }
            PoolConstants.execute(task, 5);
        }

        @Override
        public void run() {
            if (task != null) {
                checkAndReport(task);
            }
        }
    }
}
