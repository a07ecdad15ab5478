/*
 * Reads per-ad timing settings and feature switches from DownloadSettingHelper, and drives a
 * polling loop that checks whether an ad's package has become visible to the user. startAppCheck
 * answers the caller's callback at once and starts postRetryCheck. When the second process check
 * is false, it also registers a ForegroundRetryListener carrying the start time. postRetryCheck
 * reschedules itself on ExecutorManager with one fewer retry until the package is visible or the
 * count reaches zero, and sends one event with the paused state once the package is visible. All
 * settings readers cast their argument to AdDownloadInfo, so callers must pass that type.
 */
package com.ss.android.downloadlib.launch;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.ExecutorManager;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadAdHelper {

    /**
     * Delegates to readMaxRetries (default 10); DelayedCheckRunnable uses it to restart polling.
     */
    public static int getRetryCount(AdDownloadInfo2 info) {
        return readMaxRetries(info);
    }

    /**
     * The setting is in seconds and is converted here. The default 3 gives 3000 ms, the same value
     * a null info returns.
     */
    public static long getTimeoutMillis(AdDownloadInfo2 info) {
        if (info == null) {
            return 3000;
        }
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) info);
        int DEFAULT = 3;
        return helper.getInt(decrypt_string.decrypt(new int[]{36163, 34, 51, 51, 28, 47, 42, 45, 40, 28, 44, 51, 55,
                28, 33, 34, 32, 40, 28, 55, 42, 46, 38, 28, 47, 42, 46, 42, 55}), DEFAULT) * 1000;
    }

    public static long getIntervalMillis(AdDownloadInfo2 info) {
        return readIntervalMillis(info);
    }

    /**
     * This and the next three switch readers return true only for a setting of exactly 1. They
     * pass no default, so an absent key depends on DownloadSettingHelper's own getInt.
     */
    public static boolean isCheckEnabled(AdDownloadInfo2 info) {
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) info);
        return helper.getInt(decrypt_string.decrypt(new int[]{64464, 177, 160, 160, 143, 188, 185, 190, 187, 143, 191,
                160, 164, 143, 185, 190, 166, 191, 187, 181, 143, 163, 167, 185, 164, 179, 184})) == 1;
    }

    public static boolean isOpenEnabled(AdDownloadInfo2 info) {
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) info);
        return helper.getInt(decrypt_string.decrypt(new int[]{7388, 189, 172, 172, 131, 176, 181, 178, 183, 131, 179,
                172, 168, 131, 184, 181, 189, 176, 179, 187, 131, 175, 171, 181, 168, 191, 180})) == 1;
    }

    public static boolean isDeepLinkEnabled(AdDownloadInfo2 info) {
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) info);
        return helper.getInt(decrypt_string.decrypt(new int[]{37711, 46, 63, 63, 16, 35, 38, 33, 36, 16, 32, 63, 59,
                16, 38, 33, 60, 59, 46, 35, 35, 16, 60, 56, 38, 59, 44, 39})) == 1;
    }

    public static boolean isAutoOpenEnabled(AdDownloadInfo2 info) {
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) info);
        return helper.getInt(decrypt_string.decrypt(new int[]{60640, 129, 144, 144, 191, 140, 137, 142, 139, 191, 143,
                144, 148, 191, 147, 151, 137, 148, 131, 136})) == 1;
    }

    /**
     * Seconds between polls, default 1; postRetryCheck multiplies this by 1000.
     */
    private static int getDelaySeconds(AdDownloadInfo2 info) {
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) info);
        int DEFAULT = 1;
        return helper.getInt(decrypt_string.decrypt(new int[]{55344, 81, 64, 64, 111, 92, 89, 94, 91, 111, 83, 88, 85,
                83, 91, 111, 84, 85, 92, 81, 73}), DEFAULT);
    }

    /**
     * Milliseconds, default 300 * 1000 = 300,000. DelayedCheckRunnable treats elapsed time beyond
     * this as expired.
     */
    private static long readIntervalMillis(AdDownloadInfo2 info) {
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) info);
        long DEFAULT = 300 * 1000L;
        return helper.getLong(decrypt_string.decrypt(new int[]{41060, 5, 20, 20, 59, 8, 13, 10, 15, 59, 7, 12, 1, 7,
                15, 59, 16, 13, 9, 1, 11, 17, 16}), DEFAULT);
    }

    /**
     * Number of polls, default 10; both startAppCheck and getRetryCount start the loop with it.
     */
    private static int readMaxRetries(AdDownloadInfo2 info) {
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) info);
        int DEFAULT = 10;
        return helper.getInt(decrypt_string.decrypt(new int[]{43524, 101, 116, 116, 91, 104, 109, 106, 111, 91, 103,
                108, 97, 103, 111, 91, 103, 107, 113, 106, 112}), DEFAULT);
    }


    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Used both by the poll's own rescheduling and by DelayedCheckRunnable.
     */
    public static void dispatchRetry(final AdDownloadInfo2 downloadInfo, int restRetryCount) {
        postRetryCheck(downloadInfo, restRetryCount);
    }

    /**
     * The callback is answered here with the computed paused flag. The ForegroundRetryListener
     * built below receives the same callback, so it can be answered again later.
     */
    public static void startAppCheck(AdDownloadInfo2 adInfo, @NonNull final DownloadCallback callback) {
        final boolean isMainProcess = ForegroundMonitor.getInstance().isMainProcess();
        // On API 29 and above, outside the main process, foreground is requested before the state
        // is read again.
        if (!isMainProcess && Build.VERSION.SDK_INT >= 29) {
            AdEventUtils.ensureForeground();
        }
        // Reads the process check a second time, after ensureForeground. isSyncBootCompleted is
        // true only when the first read was false and this one true.
        final boolean bootCompleted = ForegroundMonitor.getInstance().isMainProcess();
        boolean isSyncBootCompleted = !isMainProcess && bootCompleted;

        // The paused flag and the callback result are always the same value.
        if (adInfo != null) {
            adInfo.setPaused(isSyncBootCompleted);
        }

        callback.onResult(isSyncBootCompleted);

        // A null info still gets its callback answer but skips polling and listener registration.
        if (adInfo == null) {
            return;
        }

        int restRetryCount = readMaxRetries(adInfo);
        postRetryCheck(adInfo, restRetryCount);

        // When the second process check is true, no foreground listener is registered.
        if (bootCompleted) {
            return;
        }

        // Captured before registration, so the listener and its DelayedCheckRunnable measure
        // timeout and interval from this moment.
        final long startTime = System.currentTimeMillis();
        ForegroundMonitor foregroundMonitor = ForegroundMonitor.getInstance();
        com.ss.android.socialbase.downloader.foreground.ForegroundMonitor.ForegroundListener callback1 = new ForegroundRetryListener(adInfo, startTime, callback);
        foregroundMonitor.registerListener(callback1);
    }

    private static void postRetryCheck(@NonNull final AdDownloadInfo2 adInfo, final int restRetryCount) {
        // Zero or negative counts end the loop, which bounds polling. With 10 retries and a 1 s
        // delay, at most ten checks run, the last about ten seconds after the first is scheduled.
        if (restRetryCount <= 0) {
            return;
        }
        int DELAY = 1000;
        // Converts to milliseconds, so the default 1 becomes 1000.
        int delaySeconds = getDelaySeconds(adInfo) * DELAY;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                boolean visibleToUser = AdEventUtils.isVisibleToUser(adInfo.getPackageName());
                // A visible package ends the loop with one event; no further check is scheduled.
                if (visibleToUser) {
                    JSONObject extJson = new JSONObject();
                    String jsonKey = decrypt_string.decrypt(new int[]{16839, 163, 162, 162, 183, 171, 174, 169, 172,
                            152, 180, 168, 178, 181, 164, 162});
                    // 2 when not paused, 1 when paused, as last set through setPaused.
                    int type = !adInfo.isPaused() ? 2 : 1;
                    try {
                        extJson.putOpt(jsonKey, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String event = decrypt_string.decrypt(new int[]{871, 3, 2, 2, 23, 11, 14, 9, 12, 56, 20, 18, 4, 4,
                            2, 20, 20, 56, 85});
                    DownloadEventLogger.getInstance().sendEventWithJson(event, extJson, adInfo);
                } else {
                    // Not yet visible, so the check is scheduled again with one fewer retry left.
                    int restCount = restRetryCount - 1;
                    dispatchRetry(adInfo, restCount);
                }
            }
        };
        ExecutorManager.getInstance().scheduleDelayed(runnable, delaySeconds);
    }
}
