/*
 * Handles download status changes passed in by the download holder. Status -1 with an exception is
 * always reported as JSON. For downloads that map to an ad record, it also triggers toasts,
 * events, error logging and a failure dispatch, while other statuses start timeouts or a storage
 * check. Toasts are posted to the main looper, PostDownloadHandler tasks run on the IO executor,
 * and the storage check leaves a foreground listener that retries an interception while space
 * stays short. The retry flag on the ad info links these: once an interception succeeds, later
 * status 11 events skip the check.
 */
package com.ss.android.downloadlib;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.AdDownloadLauncher;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.clean.PostDownloadHandler;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.AppContext;
import com.ss.android.downloadlib.ads.DownloadJsonHelper;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.appdownloader.depend.EventHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;

import org.json.JSONObject;

public class DownloadStatusHandler implements EventHandler {

    private static String TAG = "e";
    /**
     * The handler is bound to the main looper so toasts run on the main thread, whichever thread
     * delivers the status change.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDownloadStatusChanged(DownloadInfo downloadInfo, BaseException exception, int status) {
        if (downloadInfo == null) {
            return;
        }

        //下载错误记录
        if(status == -1 && exception != null) {
            // The report is sent before the ad lookup, so it also covers downloads that have no ad
            // record.
            JSONObject jsonObject = new JSONObject();
            DownloadJsonHelper.fillDownloadInfo(downloadInfo, jsonObject);
            DownloadEventManager.fillDownloadInfo(jsonObject, downloadInfo);
            String info = jsonObject.toString();
            AppContext.report(decrypt_string.decrypt(new int[]{18460,120,115,107,114,112,115,125,120,67,122,125,117,112,121,120}), info);
        }

        AdDownloadInfo2 adInfo = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getAdInfo(downloadInfo);
        // Downloads unknown to the ad model manager stop here, so the switch below handles only ad
        // downloads.
        if (adInfo == null) {
            return;
        }
        try {
            switch (status) {
                case -1:
                    BaseException reportException = null;
                    if (exception != null) {
                        final DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
                        // The toast needs a per-download setting equal to 1 (default 0 when
                        // absent) and error code 1049.
                        if (settings.getInt(decrypt_string.decrypt(new int[]{59918,122,97,111,125,122,81,121,103,122,102,97,123,122,81,96,107,122,121,97,124,101}), 0) == 1) {
                            if (exception.getErrorCode() == 1049) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DownloadGlobals.getDownloadSettings().showToast(5, DownloadGlobals.getContext(), null, decrypt_string.decrypt(new int[]{16157,88829,81996,82369,114705,111850,88029,88312,81996,82369,111779,82035}), null, 0);
                                    }
                                });
                            }
                        }
                        // Only errors accepted by DownloadUtils.shouldNotifyError produce the
                        // notify, the events, the post-download task and the toast. The truncation
                        // below runs for every non-null exception.
                        if (DownloadUtils.shouldNotifyError(exception)) {
                            if (DownloadGlobals.getEventConfig() != null) {
                                DownloadGlobals.getEventConfig().notifyError(adInfo.getAdId());
                            }
                            DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{45873,85,94,70,95,93,94,80,85,110,87,80,88,93,84,85,110,87,94,67,110,66,65,80,82,84}), adInfo);
                            if (!adInfo.isInstalled()) {
                                DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{31065,61,54,46,55,53,54,56,61,6,58,56,55,6,43,60,42,45,56,43,45}), adInfo);
                                // The task is queued only for ads that are not installed, and
                                // inside postDownloadTask only when that download's switch is on.
                                this.postDownloadTask(downloadInfo);
                            }
                            // The toast is skipped when the event config asks for that; a missing
                            // event config allows it.
                            if (DownloadGlobals.getEventConfig() == null || !DownloadGlobals.getEventConfig().shouldSkipToast()) {
                                final DownloadModel model = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getDownloadModel(adInfo.getAdId());
                                if (model != null && model.isShowToast()) {
                                    final DownloadSettings toastSettings = DownloadSettings.forId(downloadInfo.getId());
                                    if (toastSettings.getInt(decrypt_string.decrypt(new int[]{60611,176,171,172,180,156,173,172,156,166,173,172,182,164,171,156,176,179,162,160,166,156,183,172,162,176,183}), 0) == 1) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The text comes from the per-download settings,
                                                // with a built-in default when the key is absent.
                                                String str = toastSettings.getString(decrypt_string.decrypt(new int[]{10923,197,196,244,206,197,196,222,204,195,244,216,219,202,200,206,244,223,196,202,216,223,244,223,206,211,223}), decrypt_string.decrypt(new int[]{64913,105785,101141,108233,109881,100331,92261,111516,94242,66205,95846,103316,100759,108959,109596,95812}));
                                                DownloadGlobals.getDownloadSettings().showToast(2, DownloadGlobals.getContext(), model, str, null, 0);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                        JSONObject params = DownloadGlobals.getExtraJson();
                        // The maximum message length comes from the global extra JSON, 500 when
                        // the key is missing. The rebuilt exception keeps the original error code.
                        int length = params.optInt(decrypt_string.decrypt(new int[]{55815,98,127,100,98,119,115,110,104,105,88,106,116,96,88,107,98,105,96,115,111}), 500);
                        String newErrMsg = AdEventUtils.truncate(exception.getMessage(), length);
                        reportException = new BaseException(exception.getErrorCode(), newErrMsg);
                    }
                    // The logger gets the truncated copy, or null when the status came without an
                    // exception. The failure dispatch below still gets the original exception.
                    DownloadEventLogger.getInstance().logDownloadError(downloadInfo, reportException);
                    DownloadHandlerManager.getInstance().dispatchDownloadFailed(downloadInfo, exception, decrypt_string.decrypt(new int[]{28185}));
                    break;
                case -3:
                    DownloadEventManager.handleDownloadStart(downloadInfo, adInfo);
                    break;
                case 2001:
                    DownloadEventManager.getInstance().scheduleTimeout(
                            downloadInfo, adInfo, 2001);
                    break;
                case 11:
                    // Status 11 schedules with 2000, unlike the 2001 passed for status 2001. It
                    // runs the storage check only until an interception has set the retry flag.
                    DownloadEventManager.getInstance().scheduleTimeout(
                            downloadInfo, adInfo, 2000);
                    if (!adInfo.isRetry()) {
                        checkStorageSpace(downloadInfo, adInfo);
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception from the handling above goes to the global exception handler instead
            // of the caller.
            DownloadGlobals.getExceptionHandler().handleException(e, decrypt_string.decrypt(new int[]{2018,141,140,163,146,146,166,141,149,140,142,141,131,134,175,141,140,139,150,141,144,177,135,140,134}));
            return;
        }

    }

    private void checkStorageSpace(final DownloadInfo downloadInfo, final AdDownloadInfo2 adInfo) {
        // Both checks below treat a value of -1 or lower as an unknown size and do nothing.
        final long availableSpace = AdEventUtils.getAvailableSpace(
                Environment.getDataDirectory(), -1);
        // The reserve is the smaller of 500 MiB and a tenth of the data partition. A 64 GiB
        // partition gives 500 MiB, and a 4 GiB partition gives about 410 MiB. The constant
        // 524,288,000 fits in an int.
        final long reservedSpace = Math.min(500 * 1024 * 1024,
                AdEventUtils.getTotalSpace(Environment.getDataDirectory()) / 10);

        final long totalBytes = downloadInfo.getTotalBytes();
        // Example: a 100 MiB package with a 500 MiB reserve needs 750 MiB, so with 600 MiB free
        // the shortfall is 150 MiB.
        final double threshold = totalBytes * 2.5 + reservedSpace;

        if (availableSpace > -1 && totalBytes > -1 && availableSpace < threshold) {
            long delayDays = AdDownloadLauncher.getConfigDelay();
            // handleInstallFinish is called for this download only when the shortfall exceeds the
            // value from getConfigDelay.
            if (threshold - availableSpace > delayDays) {
                AdDownloadLauncher.handleInstallFinish(downloadInfo.getId());
            }
        }
        // The listener is registered even when space was enough. In that case it returns on each
        // foreground until the ad is finished.
        ForegroundMonitor.getInstance().registerListener(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onBackground() {

            }

            @Override
            public void onForeground() {
                // A finished ad removes the listener, so it does not run on later foregrounds.
                if (AdEventUtils.isFinished(adInfo)) {
                    ForegroundMonitor.getInstance().unregisterListener(this);
                    return;
                }

                // These sizes were captured when the check ran; free space is not measured again
                // on each foreground.
                if (availableSpace <=-1 || totalBytes <=-1 || availableSpace >= threshold) {
                    return;
                }

                JSONObject extras = AdDownloadLauncher.buildUrlJson(decrypt_string.decrypt(new int[]{44798,151,144,141,138,159,146,146,161,144,145,161,155,144,145,139,153,150,161,141,142,159,157,155}));
                DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{22123,8,7,14,10,5,52,24,27,10,8,14,52,2,5,24,31,10,7,7}), extras, adInfo);

                // The cast applies to threshold before the subtraction. In the example, 750 MiB
                // minus 600 MiB passes 150 MiB as a long.
                if (AdDownloadLauncher.tryInterceptDownload(downloadInfo,
                        (long) threshold - availableSpace)) {
                    // A successful interception stops further attempts and sets the retry flag, so
                    // later status 11 events skip checkStorageSpace.
                    ForegroundMonitor.getInstance().unregisterListener(this);
                    adInfo.setRetry(true);
                }
            }
        });
    }

    private void postDownloadTask(@NonNull DownloadInfo downloadInfo) {
        final int id = downloadInfo.getId();
        // The per-download switch gates the task. When the switch is on, PostDownloadHandler runs
        // on the IO executor rather than inside the status callback.
        if (!DownloadSettingHelper.isDownloadSwitchOn(id)) {
            return;
        }
        ExecutorManager.getInstance().executeIo(new PostDownloadHandler(downloadInfo));
    }

}
