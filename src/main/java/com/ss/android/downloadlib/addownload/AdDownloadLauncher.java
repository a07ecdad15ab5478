/*
 * Decides, before a download starts, whether to run a threshold check with cache cleaning, and
 * then hands control back through a DownloadActionCallback. tryStartDownload needs
 * setPendingRequest to have been called first. It finds or registers the AdDownloadInfo2 for the
 * request URL, then takes its value from one of two sources: the waitTime it was given, or a
 * response header fetched through HostPrefetcher. With neither, it goes straight to the fallback.
 * waitForDelay turns that value into a threshold, compares it with readClock, runs the cleaners
 * and may ask the event config to intercept with a dialog. The callbackDone flag is shared by the
 * header callback, waitForDelay and a delayed fallback Runnable, so whichever runs first claims it
 * and the others step aside.
 */
package com.ss.android.downloadlib.addownload;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.clean.CacheCleaner;
import com.ss.android.downloadlib.addownload.clean.DownloadStateCache;
import com.ss.android.downloadlib.addownload.clean.CleanCallback;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.addownload.model.DownloadRecordStore;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.HeaderCallback;
import com.ss.android.socialbase.downloader.network.prefetch.HostPrefetcher;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDownloadLauncher {

    /**
     * Every onDone call made after the early checks in tryStartDownload is delivered through this
     * handler.
     */
    private Handler handler;
    /**
     * Must be set before tryStartDownload, which reads its model, eventConfig and controller
     * without a null check.
     */
    private AdRequest pendingRequest;
    /**
     * Claimed by whichever of the header callback, waitForDelay or the delayed fallback runs
     * first, and reset to false in each tryStartDownload.
     */
    private AtomicBoolean callbackDone = new AtomicBoolean(false);

    public AdDownloadLauncher(Handler mainHandler) {
        handler = mainHandler;
    }

    /**
     * Returns AdEventUtils.getAvailableSpace(0L). waitForDelay compares this reading with its
     * computed threshold, and the reporters log readings and differences of it.
     */
    private static long readClock() {
        return AdEventUtils.getAvailableSpace(0L);
    }

    /**
     * Returns 0 when no global event config is set.
     */
    public static long getConfigDelay() {
        return DownloadGlobals.getEventConfig() != null
                ? DownloadGlobals.getEventConfig().getDelay() : 0;
    }

    /**
     * Cleared at the start of every tryStartDownload and otherwise changed only through
     * setHandled.
     */
    private AtomicBoolean handled = new AtomicBoolean(false);

    public static AtomicBoolean getCallbackDone(AdDownloadLauncher downloadLauncher) {
        return downloadLauncher.callbackDone;
    }

    /**
     * Static bridge to the private waitForDelay. The downloadId argument is the value parsed from
     * a header or the given waitTime.
     */
    public static void startWaitForDelay(AdDownloadLauncher downloadLauncher, int adId, String url,
                                         long downloadId, AdDownloadInfo2 adInfo, long startTime,
                                         AdDownloadHandler.DownloadActionCallback actionCallback) {
        downloadLauncher.waitForDelay(adId, url, downloadId, adInfo, startTime, actionCallback);
    }

    /**
     * Tags adInfo and saves it in DownloadRecordStore before logging, so the saved record carries
     * the tag. The logged value is endTime minus startTime.
     */
    private void reportWaitDuration(
            AdDownloadInfo2 adInfo, JSONObject extraJson,
            long startTime, long endTime
    ) {
        adInfo.setEventTag(decrypt_string.decrypt(new int[]{64542, 47}));
        DownloadRecordStore.getInstance().saveRecord(adInfo);

        try {
            extraJson.putOpt(decrypt_string.decrypt(new int[]{54601, 56, 60, 32, 61, 44, 22, 42, 37, 44, 40, 39, 22, 58, 32, 51, 44}), endTime - startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{57704, 11, 4, 13, 9, 6, 27, 24, 9, 11, 13, 55, 12, 7, 31, 6, 4, 7, 9, 12, 55, 9, 14, 28, 13, 26, 55, 25, 29, 1, 28, 13, 55, 11, 4, 13, 9, 6}), extraJson, adInfo);
    }

    public void setPendingRequest(AdRequest adRequest) {
        pendingRequest = adRequest;
    }

    public boolean isHandled() {
        return handled.get();
    }

    public void setHandled(boolean b) {
        handled.set(b);
    }

    public void tryStartDownload(
            final int adId,
            final long startTime,
            long waitTime,
            final AdDownloadHandler.DownloadActionCallback actionCallback
    ) {
        // Reset even when the callback is null and the method returns at once.
        handled.set(false);
        if (actionCallback == null) {
            return;
        }

        // Both settings must be on for this id. Otherwise onDone runs synchronously and no
        // fallback is scheduled.
        if (!DownloadSettingHelper.isDownloadSwitchOn(adId) ||
                !DownloadSettingHelper.isLongFlagSet(adId)) {
            actionCallback.onDone();
            return;
        }

        // Delay for the fallback Runnable. It is kept only when a header fetch is in flight or
        // waitForDelay already ran.
        long maxDelay = DownloadSettingHelper.getRetryDelayById(adId);

        // Cleared before any path can claim it, so a true left over from an earlier run cannot
        // suppress this run's fallback.
        callbackDone.set(false);
        final String downloadUrl = pendingRequest.model.getDownloadUrl();

        // Reuses the info already registered for this URL so that events attach to the same
        // record. Otherwise a new one, built with last argument 0, is registered.
        AdDownloadInfo2 adInfo = AdDownloadManager.getInstance().getAdInfoByUrl(downloadUrl);

        if (adInfo == null) {
            adInfo = new AdDownloadInfo2(
                    pendingRequest.model, pendingRequest.eventConfig, pendingRequest.controller,
                    0
            );
            AdDownloadManager.getInstance().addAdInfo(adInfo);

        }

        final AdDownloadInfo2 adInfo1 = adInfo;
        adInfo1.setInstalled(false);

        if (DownloadGlobals.getEventConfig() != null) {
            DownloadGlobals.getEventConfig().onStart(adInfo1.getAdId());
        }

        // Drops any CleanCallback left for this URL. waitForDelay puts a new one only when the
        // check passes twice.
        DownloadStateCache.getInstance().removeCallback(adInfo1.getDownloadUrl());

        boolean longSwitch = DownloadSettingHelper.isDownloadLongSwitchOn(adId);

        // A positive waitTime stands in for the header value, so no request is made. waitForDelay
        // runs synchronously and claims callbackDone before the fallback is posted, which turns
        // the fallback into a no-op.
        if (waitTime > 0) {
            waitForDelay(adId, downloadUrl, waitTime, adInfo1, startTime, actionCallback);
        } else if (longSwitch) {
            // The header value arrives later on HostPrefetcher's callback. Until then the fallback
            // may fire after maxDelay and claim the flag first.
            fetchHeaders(downloadUrl, adInfo1, new AdDownloadHandler.DownloadIdCallback() {
                @Override
                public void onIdChanged(long downloadId) {
                    waitForDelay(adId, downloadUrl, downloadId, adInfo1, startTime, actionCallback);
                }
            });
        } else {
            // With nothing to wait for, the fallback runs on the handler's next turn.
            maxDelay = 0;
        }

        // Fall back to the callback if nothing else has answered by then
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skipped when waitForDelay or the header callback already claimed the flag, so
                // this path calls onDone at most once.
                if (callbackDone.get()) {
                    return;
                }

                callbackDone.set(true);
                actionCallback.onDone();
            }
        }, maxDelay);
    }

    private void fetchHeaders(String downloadUrl, final AdDownloadInfo2 adInfo,
                              final AdDownloadHandler.DownloadIdCallback waitCallback) {
        // Without a callback nothing is fetched, and only the fallback will answer.
        if (waitCallback == null) {
            return;
        }

        HostPrefetcher.prefetch(downloadUrl, new HeaderCallback() {
            @Override
            public void onHeaders(Map<String, String> kvs) {

                // The fallback already fired, so late headers are ignored and waitForDelay is
                // never reached.
                if (callbackDone.get()) {
                    return;
                }
                callbackDone.set(true);

                // Yields 0 when the header is absent or not a number.
                long downloadId = extractWaitTime(AdDownloadLauncher.this, kvs);
                if (downloadId > 0) {
                    JSONObject extraJson = new JSONObject();
                    try {
                        extraJson.putOpt(decrypt_string.decrypt(new int[]{58085, 132, 149, 142, 186, 150, 140, 159, 128}), downloadId);
                        extraJson.putOpt(decrypt_string.decrypt(new int[]{38836, 213, 194, 213, 221, 216, 213, 214, 216, 209, 235, 199, 196, 213, 215, 209}), getCurrentTime());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Called even with 0. waitForDelay then skips its checks and just posts onDone.
                waitCallback.onIdChanged(downloadId);
            }

        });
    }

    public static long extractWaitTime(AdDownloadLauncher downloadLauncher, Map<String, String> kvs) {
        return downloadLauncher.parseWaitTime(kvs);
    }

    /**
     * Returns the first header whose name matches a fixed key, ignoring case, parsed as a long.
     * For example, a matching value "250" gives 250, while "abc" throws NumberFormatException,
     * which is caught and gives 0. A null or empty map also gives 0.
     */
    private long parseWaitTime(Map<String, String> kvs) {
        if (kvs == null || kvs.size() == 0) {
            return 0;
        }

        try {
            for (Map.Entry<String, String> kv : kvs.entrySet()) {
                String key = kv.getKey();
                String value = kv.getValue();

                if (decrypt_string.decrypt(new int[]{5797, 198, 202, 203, 209, 192, 203, 209, 136, 201, 192, 203, 194, 209, 205}).equalsIgnoreCase(key)) {
                    return Long.parseLong(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void waitForDelay(int adId, String url, long downloadId, AdDownloadInfo2 adInfo,
                              long startTime, final AdDownloadHandler.DownloadActionCallback actionCallback) {

        // Claims the flag first so that a pending fallback does nothing when it runs.
        callbackDone.set(true);
        boolean shownDialog = false;

        // A value of 0 or less skips every check and goes straight to the posted onDone.
        if (downloadId > 0) {
            JSONObject extraJson = new JSONObject();
            try {
                extraJson.putOpt(decrypt_string.decrypt(new int[]{8106, 203, 218, 193, 245, 217, 195, 208, 207}), downloadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            double doubleValueById = DownloadSettingHelper.getDoubleValueById(adId);
            long longValueById = DownloadSettingHelper.getLongValueById(adId);

            // The threshold is (1 + ratio) × value, with that product truncated to long, plus an
            // offset, minus startTime. For example, value 100, ratio 0.5, offset 20 and startTime
            // 10 give 150 + 20 − 10 = 160.
            long waitDuration =
                    Double.valueOf((1 + doubleValueById) * downloadId).longValue()
                            + longValueById - startTime;

            long start = readClock();
            // Reporting and cleaning run only when the reading is below the threshold. Otherwise
            // nothing is logged here.
            if (start < waitDuration) {
                reportTimestamps(adInfo, extraJson, waitDuration, start);

                // Runs the cleaners. The reading is then taken again and compared with the same
                // threshold.
                reportCheckDuration(adInfo);

                long end = readClock();
                // If the reading is still below the threshold after cleaning, resume is allowed, a
                // state-cache callback is registered for the URL, and the dialog is tried.
                if (end < waitDuration) {
                    adInfo.setResumeAllowed(true);

                    String downloadUrl = adInfo.getDownloadUrl();
                    DownloadStateCache.getInstance().putCallback(downloadUrl, new CleanCallback() {
                    });

                    // True only when the event config's interceptDownload returns true. In that
                    // case adInfo is marked installed and onDone is not posted from here.
                    shownDialog = tryShowDialog(adId, adInfo, url, waitDuration);

                    if (shownDialog) {
                        adInfo.setInstalled(true);
                    }
                } else {
                    // The reading reached the threshold after cleaning, so the difference between
                    // the two readings is logged.
                    reportWaitDuration(adInfo, extraJson, start, end);
                }
            }
        }

        // When a dialog was shown, onDone is not called from this method.
        if (!shownDialog) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    actionCallback.onDone();
                }
            });
        }
    }

    public static long getCurrentTime() {
        return readClock();
    }

    /**
     * Returns false when the switch is off or there is no event config. With no config, an event
     * with a fixed extra value is logged first.
     */
    private boolean tryShowDialog(int adId, @NonNull AdDownloadInfo2 adInfo, String url,
                                  long waitDuration) {
        if (!DownloadSettingHelper.isDownloadSwitchOn(adId)) {
            return false;
        }
        if (DownloadGlobals.getEventConfig() != null) {
            return DownloadGlobals.getEventConfig().interceptDownload(adId, url, true, waitDuration);
        } else {
            JSONObject extraJson = new JSONObject();

            try {
                extraJson.putOpt(decrypt_string.decrypt(new int[]{23223, 196, 223, 216, 192, 232, 211, 222, 214, 219, 216, 208, 232, 197, 210, 196, 194, 219, 195}), 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{5269, 246, 249, 240, 244, 251, 230, 229, 244, 246, 240, 202, 226, 252, 251, 241, 250, 226, 202, 230, 253, 250, 226}), extraJson, adInfo);
        }

        return false;
    }

    /**
     * Static variant for a DownloadInfo whose id is used as the ad id. It passes false where
     * tryShowDialog passes true, and registers a CleanCallback for the URL only when the config
     * intercepts.
     */
    public static boolean tryInterceptDownload(DownloadInfo info, long waitTime) {
        int adId = info.getId();

        if (!DownloadSettingHelper.isDownloadSwitchOn(adId)) {
            return false;
        }

        boolean isInterrupt = false;

        if (DownloadGlobals.getEventConfig() != null) {
            isInterrupt = DownloadGlobals.getEventConfig().interceptDownload(adId, info.getUrl(), false, waitTime);

            if (isInterrupt) {
                DownloadStateCache.getInstance().putCallback(info.getUrl(), new CleanCallback() {
                });
            }
        }

        return isInterrupt;
    }

    /**
     * Builds a one-field JSON object with str under a fixed key. putOpt leaves the object empty
     * when str is null.
     */
    public static JSONObject buildUrlJson(String str) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{8033, 2, 13, 4, 0, 15, 62, 18, 17, 0, 2, 4, 62, 8, 15, 18, 21, 0, 13, 13, 62, 17, 0, 19, 0, 12, 18}), str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Dismisses the event config's dialog when the switch is on for the id and the dialog is
     * showing.
     */
    public static void handleInstallFinish(int i) {
        if (!DownloadSettingHelper.isDownloadSwitchOn(i)) {
            return;
        }

        if (DownloadGlobals.getEventConfig() != null) {
            if (DownloadGlobals.getEventConfig().isShowing()) {
                DownloadGlobals.getEventConfig().dismiss();
            }
        }
    }

    /**
     * Times one cleaning pass and logs the difference of readClock before and after. The pass
     * clears the event config cache, expired downloads and stale success files, plus the external
     * cache when enabled for the ad index.
     */
    private static void reportCheckDuration(AdDownloadInfo2 adInfo) {
        long start = readClock();

        if (DownloadGlobals.getEventConfig() != null) {
            DownloadGlobals.getEventConfig().clearCache();
        }

        CacheCleaner.clearExpiredDownloads();
        CacheCleaner.clearStaleSuccessFiles();

        if (DownloadSettingHelper.isEnabledForDownload(adInfo.getIndex())) {
            CacheCleaner.clearExternalCache(DownloadGlobals.getContext());
        }

        long end = readClock();
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.putOpt(decrypt_string.decrypt(new int[]{57547, 186, 190, 162, 191, 174, 148, 168, 167, 174, 170, 165, 148, 184, 162, 177, 174}), end - start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{36728, 27, 20, 29, 25, 22, 39, 9, 13, 17, 12, 29, 39, 30, 17, 22, 17, 11, 16}), extraJson, adInfo);
    }

    /**
     * Adds the reading and the threshold to extraJson, which already carries the value put in by
     * waitForDelay, then logs it.
     */
    private void reportTimestamps(AdDownloadInfo2 adInfo, JSONObject extraJson,
                                  long waitDuration, long start) {
        try {
            extraJson.putOpt(decrypt_string.decrypt(new int[]{45825, 96, 119, 96, 104, 109, 96, 99, 109, 100, 94, 114, 113, 96, 98, 100}), start);
            extraJson.putOpt(decrypt_string.decrypt(new int[]{22217, 168, 185, 162, 150, 173, 166, 190, 167, 165, 166, 168, 173, 150, 167, 172, 172, 173, 150, 186, 160, 179, 172}), waitDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{33263, 140, 131, 138, 142, 129, 176, 156, 159, 142, 140, 138, 176, 129, 128, 176, 138, 129, 128, 154, 136, 135, 176, 137, 128, 157, 176, 139, 128, 152, 129, 131, 128, 142, 139}), extraJson, adInfo);
    }
}
