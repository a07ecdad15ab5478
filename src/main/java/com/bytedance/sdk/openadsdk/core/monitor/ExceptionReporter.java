/*
 * Collects monitoring events tagged by a key and an error code, attaches the caller's stack trace
 * and device report info, and posts them in batches to a configured endpoint. report applies a
 * global switch and a once-per-calendar-day limit per key. It captures the stack on the calling
 * thread, then builds the JSON on a pool task and adds it to a shared pending list. That list is
 * sent and cleared when it reaches three entries, or when the lifecycle tracker reports that the
 * app went to the background. One instance is created lazily and shared.
 */
package com.bytedance.sdk.openadsdk.core.monitor;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.cache.ReportInfoCollector;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.JsBridge;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionReporter implements ActivityLifecycleTracker.ForegroundListener {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ExceptionReporter instance;
    private static final String TAG = ExceptionReporter.class.getName();
    /**
     * Last accepted report time per key in epoch milliseconds, shared by all callers; shouldReport
     * uses it to allow one report per key per calendar day.
     */
    private static HashMap<String, Long> lastReportTimes = new HashMap<>();
    /**
     * A frame whose class name, separator and method name joined together are in this set is left
     * out of reported stack traces.
     */
    private static final HashSet ignoredStackFrames = new HashSet<>(Arrays.asList(
            decrypt_string.decrypt(new int[]{60244, 48, 53, 56, 34, 61, 63, 122, 39, 45, 39, 32, 49, 57, 122, 2, 25, 7, 32, 53, 55, 63, 122, 51, 49, 32, 0, 60, 38, 49, 53, 48, 7, 32, 53, 55, 63, 0, 38, 53, 55, 49}),
            decrypt_string.decrypt(new int[]{4233, 227, 232, 255, 232, 167, 229, 232, 231, 238, 167, 221, 225, 251, 236, 232, 237, 167, 238, 236, 253, 218, 253, 232, 234, 226, 221, 251, 232, 234, 236}),
            TAG
    ));

    /**
     * CopyOnWriteArrayList lets flushReports iterate a snapshot while pool tasks keep appending.
     */
    private CopyOnWriteArrayList<JSONObject> pendingReports;
    private ActivityLifecycleTracker reportConfig;

    private ExceptionReporter() {
        this.pendingReports = new CopyOnWriteArrayList<>();
        // With no tracker, no background callback is registered, so pending reports are sent only
        // once three have built up.
        this.reportConfig = AdConfigManager.getInstance().getLifecycleTracker();

        if (reportConfig != null) {
            reportConfig.setForegroundListener(this);
        }
    }

    public static ExceptionReporter getInstance() {
        if (instance == null) {
            synchronized (ExceptionReporter.class) {
                if (instance == null) {
                    instance = new ExceptionReporter();
                }
            }
        }
        return instance;
    }

    private void flushReports() {
        // An empty buffer sends nothing, so a background event with no pending reports makes no
        // request.
        if (pendingReports == null || pendingReports.size() <= 0) return;

        JSONArray reportArray = new JSONArray();
        for (JSONObject item : pendingReports) {
            reportArray.put(item);
        }

        JSONObject params = new JSONObject();
        try {
            params.put(decrypt_string.decrypt(new int[]{40403, 160, 167, 178, 167, 160, 140, 191, 186, 160, 167}), reportArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The buffer is cleared before the request is queued, so entries from a failed send are
        // not retried.
        pendingReports.clear();

        // The endpoint URL comes from AdUtils.getStringValueOrDefault, keyed by a decoded path.
        String url = AdUtils.getStringValueOrDefault(
                decrypt_string.decrypt(new int[]{24655, 96, 46, 63, 38, 96, 46, 43, 96, 58, 33, 38, 32, 33, 96, 60, 43, 36, 96, 44, 46, 35, 35, 60, 59, 46, 44, 36, 96, 45, 46, 59, 44, 39, 96})
        );

        String logMsg = decrypt_string.decrypt(new int[]{18987, 91, 74, 89, 74, 70, 88, 17}) + params;
        LogUtils.debug(decrypt_string.decrypt(new int[]{36365, 78, 108, 97, 97, 78, 101, 108, 100, 99, 94, 121, 108, 121, 100, 126, 121, 100, 110}), logMsg);

        // A new JsBridge is built for each flush on the shared network client. The payload is
        // passed through dispatch before enqueue starts the asynchronous request, and the listener
        // only logs the outcome.
        JsBridge bridge = new JsBridge(NetworkClient.getInstance().getNetwork().getClient());
        bridge.setUrl(url);
        bridge.dispatch(params, decrypt_string.decrypt(new int[]{42857, 10, 8, 5, 5, 26, 29, 8, 10, 2}));
        bridge.enqueue(new DownloadListener2() {
            @Override
            public void onResponse(BaseRequest request, ApiResponse response) {
                String tag = decrypt_string.decrypt(new int[]{34172, 63, 29, 16, 16, 63, 20, 29, 21, 18, 47, 8, 29, 8, 21, 15, 8, 21, 31});
                if (response != null) {
                    LogUtils.debug(tag, response.isSuccess(), response.getBody());
                } else {
                    LogUtils.error(tag, decrypt_string.decrypt(new int[]{51599, 193, 234, 251, 221, 234, 252, 255, 224, 225, 252, 234, 175, 230, 252, 175, 225, 250, 227, 227}));
                }
            }

            @Override
            public void onFailure(BaseRequest request, IOException tr) {
                String msg = tr.getMessage();
                LogUtils.error(decrypt_string.decrypt(new int[]{35221, 214, 244, 249, 249, 214, 253, 244, 252, 251, 198, 225, 244, 225, 252, 230, 225, 252, 246}), msg);
            }
        });
    }

    public void reportEvent(int code, AdRequest request) {
        // A null request is ignored; otherwise the request's own report key drives the daily
        // limit.
        if (request == null) return;
        report(code, request.getReportKey());
    }

    private boolean isNotToday(Long time) {
        return !isSameDay(new Date(), new Date(time));
    }

    /**
     * Compares year, month and day of month in the default Calendar time zone. So 23:50 and 00:10
     * the next day count as different days, although only 20 minutes apart.
     */
    private boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean sameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        return sameYear && sameMonth && sameDay;
    }

    private boolean shouldReport(String key) {
        try {
            // A null or empty key is never reported.
            if (TextUtils.isEmpty(key)) return false;
            Long lastTime = lastReportTimes.get(key);
            // The first sighting of a key, or a stored 0, records the current time and allows the
            // report.
            if (lastTime == null || lastTime == 0L) {
                long now = System.currentTimeMillis();
                if (now > 0) {
                    lastReportTimes.put(key, now);
                }
            } else if (!isNotToday(lastTime)) {
                // The last accepted report was on the same calendar day, so this one is blocked
                // and the stored time stays unchanged.
                return false;
            } else {
                // a new day has started: restart the once-a-day window for this key
                lastReportTimes.put(key, System.currentTimeMillis());
            }
            return true;
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{62392, 219, 217, 212, 212, 203, 204, 217, 219, 211, 152, 221, 202, 202, 215, 202, 130}) + e.getMessage());
            return true;
        }
    }

    public void report(int code, String key) {
        if (!MonitorSwitch.isEnabled()) return;
        if (!shouldReport(key)) return;

        // Captured here, before the hand-off to the pool, so the trace shows the caller's frames
        // and not the worker thread's.
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{57109, 118, 116, 121, 121, 86, 125, 116, 124, 123, 70, 97, 116, 97, 124, 102, 97, 124, 118})) {
            @Override
            public void run() {
                JSONObject report = buildReport(code, key, stackTrace);
                pendingReports.add(report);

                // The third buffered report triggers a send; while the buffer holds two or fewer,
                // entries wait for another report or a background event.
                if (pendingReports.size() < 3) return;
                try {
                    flushReports();
                } catch (OutOfMemoryError error) {
                    // An OutOfMemoryError during the flush is printed and swallowed, so the pool
                    // task ends without throwing.
                    error.printStackTrace();
                }
            }
        }, 1);
    }

    private JSONObject buildReport(int code, String key, StackTraceElement[] stackTrace) {
        // The stack array is stored under this key, and a second field holds the key's name, so
        // the receiver can find the trace by reading that field.
        String stackKey = decrypt_string.decrypt(new int[]{26240, 227, 225, 236, 236, 243, 244, 225, 227, 235});
        JSONObject report = new JSONObject();

        try {
            report.put(decrypt_string.decrypt(new int[]{60052, 230, 253, 224}), key);
            report.put(decrypt_string.decrypt(new int[]{23333, 68, 85, 85, 76, 65}), AdConfigManager.getInstance().getClientId());
            report.put(decrypt_string.decrypt(new int[]{11559, 70, 87, 87, 120, 81, 66, 85, 84, 78, 72, 73}), AdUtils.getVersionName());
            report.put(decrypt_string.decrypt(new int[]{16984, 57, 60, 7, 43, 60, 51, 7, 46, 61, 42, 43, 49, 55, 54}), SdkConstants.VERSION_CODE);
            report.put(decrypt_string.decrypt(new int[]{46388, 68, 88, 65, 83, 93, 90, 107, 66, 81, 70, 71, 93, 91, 90}),
                    decrypt_string.decrypt(new int[]{27080, 254, 230, 252, 230, 251, 230, 248}));
            report.put(decrypt_string.decrypt(new int[]{48953, 88, 93, 77, 64, 73, 92}), code);
            report.put(decrypt_string.decrypt(new int[]{64350, 42, 55, 51, 59, 45, 42, 63, 51, 46}), System.currentTimeMillis());

            JSONArray jsonStack = stackToJson(stackTrace);
            report.put(stackKey, jsonStack);
            report.put(decrypt_string.decrypt(new int[]{63528, 92, 81, 88, 77}), stackKey);
            report.put(decrypt_string.decrypt(new int[]{35790, 170, 171, 184, 167, 173, 171, 145, 167, 160, 168, 161}),
                    ReportInfoCollector.buildReportInfo(AppContext.getContext(), code));
        } catch (JSONException e) {
            // A JSONException stops the filling; the partial object built so far is still returned
            // and buffered.
            e.printStackTrace();
        }
        return report;
    }

    private JSONArray stackToJson(StackTraceElement[] stackTraceElements) {
        JSONArray array = new JSONArray();

        // Frames are kept in call-stack order, skipping null frames and those in
        // ignoredStackFrames.
        for (StackTraceElement element : stackTraceElements) {
            if (element == null) continue;

            String signature = element.getClassName() + decrypt_string.decrypt(new int[]{55446, 184}) + element.getMethodName();
            if (!ignoredStackFrames.contains(signature)) {
                String className = element.getClassName();
                // Scanning stops at the first frame whose class name starts with a decoded prefix,
                // so that frame and every frame after it are dropped.
                if (className != null && className.startsWith(decrypt_string.decrypt(new int[]{22778, 155, 148, 158, 136, 149, 147, 158, 212, 155, 138, 138}))) {
                    break;
                }
                // Each kept frame is stored as its StackTraceElement.toString text.
                array.put(element.toString());
            }
        }
        return array;
    }

    @Override
    public void onForeground() {
        // No action needed
    }

    @Override
    public void onBackground() {
        // Moving to the background sends the buffered reports unless reporting is disabled in
        // AdConfigManager.
        if (AdConfigManager.getInstance().isReportingDisabled()) return;
        flushReports();
    }
}
