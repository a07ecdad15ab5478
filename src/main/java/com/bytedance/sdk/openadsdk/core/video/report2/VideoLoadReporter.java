/*
 * Prepares an ad video task for loading, optionally asks a bridge service for data first, records
 * the outcome in the task's extras, then starts the download and reports load events. prepareVideo
 * and loadVideo both lead to startVideoRequest. For ad types 7 or 8 with the bridge configured,
 * that method waits for an asynchronous bridge reply, which parseResponse turns into status fields
 * before calling playVideo. On most other paths a failure code is written and playVideo is called
 * at once. playVideo sets timeouts, may send a progress or stop event, and hands the task to a
 * cache queue or to one of two lazily shared loaders. It wraps the caller's listener so that
 * finish, cancel and error also send reports.
 */
package com.bytedance.sdk.openadsdk.core.video.report2;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bykv.vk.openvk.component.video.api.loader.VideoLoader;
import com.bykv.vk.openvk.component.video.api.loader.VideoLoader.DownloadListener2;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.download.CacheManager2;
import com.bykv.vk.openvk.component.video.cache.preload.PreloadImpl;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.video.preload.VideoPreloader;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.stats.AdJsonBuilder;
import com.bytedance.sdk.openadsdk.core.stats.BaseEventListener;
import com.bytedance.sdk.openadsdk.core.stats.BridgeHelper;
import com.bytedance.sdk.openadsdk.core.stats.EventResult;
import com.bytedance.sdk.openadsdk.core.stats.PitayaBridgeApi;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.bytedance.sdk.openadsdk.report.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.report.event.ClickEvent;
import com.bytedance.sdk.openadsdk.report.event.ErrorEvent2;
import com.bytedance.sdk.openadsdk.report.event.ReportEvent;
import com.bytedance.sdk.openadsdk.report.event.ReportRequest;
import com.bytedance.sdk.openadsdk.report.event.ShowEvent;
import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoLoadReporter {
    /**
     * Shared loader for every mode other than 1, backed by PreloadImpl and created once by
     * selectVideoLoader; volatile so the double-checked creation publishes a fully built object.
     */
    private static volatile VideoLoader videoLoader;
    /**
     * Shared loader for mode 1, backed by VideoPreloader and created on first use the same way as
     * videoLoader.
     */
    private static volatile VideoLoader sdkVideoLoader;

    /**
     * Chooses between the bridge round trip and direct loading; in every non-exception branch the
     * task ends up in playVideo, immediately or from the bridge callback.
     */
    private static void startVideoRequest(final VideoTask videoTask, final DownloadListener2 listener, final AdInfo adInfo) {
        try {
            // Wall-clock start used only for the cost time written into the task extras; playVideo
            // measures its own elapsed time separately with a monotonic clock.
            final long startTime = System.currentTimeMillis();
            // A null adInfo yields type 0, which isCacheableType rejects, so such tasks always
            // skip the bridge and go through handleLoadFailure.
            int adTypeValue = (adInfo != null) ? AdUtils.getAdType(adInfo) : 0;
            boolean configEnabled = BridgeHelper.isConfigEnabled();
            boolean isCacheType = isCacheableType(adTypeValue);
            String logTag = decrypt_string.decrypt(new int[]{13218, 210, 203, 214});

            if (isCacheType && configEnabled) {
                // The bridge is tried only when the app context holds a service under this id;
                // otherwise the task is loaded directly with a failure code.
                if (AppContext.getService(10003) != null) {
                    PitayaBridgeApi pitayaBridgeApi = AutoService.get(PitayaBridgeApi.class);
                    if (pitayaBridgeApi != null && pitayaBridgeApi.isAvailable()) {
                        // The request JSON is captured so the callback can record it together with
                        // the result it receives.
                        final JSONObject reportJson = new AdJsonBuilder().getReportJson(videoTask);
                        final String eventName = decrypt_string.decrypt(new int[]{35170, 20, 11, 6, 7, 13, 61, 1, 3, 1, 10, 7});
                        // The call is asynchronous: the task is not loaded until the listener
                        // fires and handleResponse passes the reply to parseResponse, which then
                        // calls playVideo.
                        pitayaBridgeApi.call(eventName, reportJson, new BaseEventListener() {
                            @Override
                            public ValueSet handleAdEvent(int eventType, EventResult eventResult) {
                                AdLogHelper.begin();
                                AdLogHelper.record(eventResult == null ? null : eventResult.getResult(), reportJson);
                                return VideoLoadReporter.handleResponse(eventType, eventResult, videoTask, listener, startTime, adInfo);
                            }
                        });
                    } else {
                        // Bridge service missing or unavailable
                        String tipMsg = decrypt_string.decrypt(new int[]{60640, 142, 143, 148, 192, 137, 142, 137, 148});
                        // Bridge missing or unavailable is recorded as code -8 with status -1000,
                        // and loading continues without bridge data.
                        fillReportJson(videoTask, -1000, -8, tipMsg, null, System.currentTimeMillis() - startTime);
                        playVideo(videoTask, listener, adInfo);
                    }
                } else {
                    LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{56253, 212, 206, 157, 206, 216, 207, 203, 212, 222, 216, 157, 219, 220, 209, 206, 216}));
                    // configEnabled is always true on this path, so handleLoadFailure records code
                    // -6.
                    handleLoadFailure(videoTask, listener, adInfo, startTime, configEnabled);
                }
            } else {
                LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{35298, 139, 145, 194, 141, 150, 138, 135, 144, 194, 131, 134}));
                // Reached when the type is not 7 or 8 or the config is off; the code is -6 if the
                // config is on and -9 if it is off.
                handleLoadFailure(videoTask, listener, adInfo, startTime, configEnabled);
            }
        } catch (Exception ex) {
            // An exception here is only logged: the listener is not called and the video is not
            // loaded.
            LogUtils.error(decrypt_string.decrypt(new int[]{2299, 139, 146, 143, 219, 139, 137, 158, 159, 146, 152, 143, 219, 158, 137, 137, 148, 137, 193}) + ex.getMessage());
        }
    }

    /**
     * Public entry for the bridge callback; it always returns null because parseResponse does.
     */
    public static ValueSet handleResponse(int eventType, EventResult eventResult, VideoTask videoTask, DownloadListener2 listener, long startTime, AdInfo adInfo) {
        return parseResponse(eventType, eventResult, videoTask, listener, startTime, adInfo);
    }

    /**
     * Starts the actual download and attaches reporting; callers have already filled the task
     * extras with the outcome of the bridge step.
     */
    private static void playVideo(final VideoTask videoTask, final DownloadListener2 listener, final AdInfo adInfo) {
        // All three timeouts are set to 6000 ms, overwriting whatever the task carried.
        videoTask.setConnectTimeout(6000);
        videoTask.setReadTimeout(6000);
        videoTask.setWriteTimeout(6000);

        if (adInfo != null) {
            // When isReportable is true the method returns here: nothing is loaded and the
            // listener is never called.
            if (AdReportUtils.isReportable(adInfo)) {
                return;
            }
            // Status code 400 sends a stop event and ends without loading; any other code sends a
            // progress event and then loading continues.
            if (videoTask.getStatusCode() == 400) {
                reportVideoLoadEvent(videoTask, adInfo);
                return;
            } else {
                reportProgressEvent(videoTask, adInfo);
            }
        }

        // Monotonic start for the elapsed times passed to the play and error reports from the
        // wrapper below.
        final long startTime = SystemClock.elapsedRealtime();

        // Wraps the caller's listener: each callback forwards first, then reports when adInfo is
        // present, then logs the task's URL hash.
        DownloadListener2 downloadListener2 = new DownloadListener2() {
            @Override
            public void onFinish(VideoTask task, int code) {
                if (listener != null) {
                    listener.onFinish(task, code);
                }
                if (adInfo != null) {
                    long elapsedTime = SystemClock.elapsedRealtime() - startTime;
                    VideoLoadReporter.reportPlayEvent(videoTask, adInfo, elapsedTime);
                }
                LogUtils.debug(decrypt_string.decrypt(new int[]{54860, 26, 37, 40, 41, 35, 28, 62, 41, 32, 35, 45, 40, 25, 56, 37, 32, 63}),
                        decrypt_string.decrypt(new int[]{48482, 18, 11, 22, 66, 13, 12, 52, 11, 6, 7, 13, 50, 16, 7, 14, 13, 3, 6, 49, 23, 1, 1, 7, 17, 17, 88, 66}), videoTask.getUrlHash());
            }

            @Override
            public void onCancel(VideoTask task, int code) {
                if (listener != null) {
                    listener.onFinish(task, code);
                }
                if (adInfo != null) {
                    VideoLoadReporter.reportVideoLoad(videoTask, adInfo);
                }
                LogUtils.debug(decrypt_string.decrypt(new int[]{29507, 21, 42, 39, 38, 44, 19, 49, 38, 47, 44, 34, 39, 22, 55, 42, 47, 48}),
                        decrypt_string.decrypt(new int[]{22748, 172, 181, 168, 252, 191, 189, 178, 191, 185, 176, 230, 252}), videoTask.getUrlHash());
            }

            @Override
            public void onError(VideoTask task, int code, String message) {
                if (listener != null) {
                    listener.onError(task, code, message);
                }
                if (adInfo != null) {
                    long elapsedTime = SystemClock.elapsedRealtime() - startTime;
                    VideoLoadReporter.reportVideoError(videoTask, adInfo, elapsedTime, code, message);
                }
                LogUtils.debug(decrypt_string.decrypt(new int[]{7106, 148, 171, 166, 167, 173, 146, 176, 167, 174, 173, 163, 166, 151, 182, 171, 174, 177}),
                        decrypt_string.decrypt(new int[]{5665, 81, 72, 85, 1, 78, 79, 119, 72, 69, 68, 78, 113, 83, 68, 77, 78, 64, 69, 103, 64, 72, 77, 27, 1}), videoTask.getUrlHash());
            }
        };

        try {
            // Mode 0 below API 23 goes through the legacy cache queue
            if (videoTask.getMode() == 0 && Build.VERSION.SDK_INT < 23) {
                CacheManager2.getInstance().enqueue(videoTask);
            } else {
                // Every other mode and API level goes through the shared loader that
                // selectVideoLoader picks for the task's mode.
                selectVideoLoader(videoTask).load(AppContext.getContext(), videoTask, downloadListener2);
            }
        } catch (Exception e) {
            // If dispatch throws, the caller sees onError with code -1 and an error event is sent
            // with that same code and the exception message.
            if (listener != null) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{45030, 176, 143, 130, 131, 137, 182, 148, 131, 138, 137, 135, 130, 179, 146, 143, 138, 149}),
                        decrypt_string.decrypt(new int[]{9859, 243, 234, 247, 163, 230, 251, 224, 230, 243, 247, 234, 236, 237, 163, 236, 237, 213, 234, 231, 230, 236, 211, 241, 230, 239, 236, 226, 231, 197, 226, 234, 239, 185, 163}), videoTask.getUrlHash());
                listener.onError(videoTask, -1, e.getMessage());
            }
            if (adInfo != null) {
                long elapsedTime = SystemClock.elapsedRealtime() - startTime;
                sendVideoErrorReport(videoTask, adInfo, elapsedTime, -1, e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * Mode 1 gets the VideoPreloader-backed loader and any other mode the PreloadImpl one; each is
     * built at most once under the class lock, and the second null check keeps two racing threads
     * from both creating one.
     */
    private static VideoLoader selectVideoLoader(VideoTask task) {
        if (task.getMode() == 1) {
            if (sdkVideoLoader == null) {
                synchronized (VideoLoadReporter.class) {
                    if (sdkVideoLoader == null) {
                        sdkVideoLoader = new VideoLoader(new VideoPreloader());
                    }
                }
            }
            return sdkVideoLoader;
        } else {
            if (videoLoader == null) {
                synchronized (VideoLoadReporter.class) {
                    if (videoLoader == null) {
                        videoLoader = new VideoLoader(new PreloadImpl());
                    }
                }
            }
            return videoLoader;
        }
    }

    /**
     * Public entry that skips prepareVideo's null and buffer checks and runs on the calling
     * thread.
     */
    public static void loadVideo(VideoTask videoTask, DownloadListener2 downloadListener2, AdInfo adInfo) {
        startVideoRequest(videoTask, downloadListener2, adInfo);
    }

    /**
     * Public wrapper used by the cancel callback to send the stop event.
     */
    public static void reportVideoLoad(VideoTask task, AdInfo adInfo) {
        reportVideoLoadEvent(task, adInfo);
    }

    /**
     * Sends a buffer report whose session id is the play URL, report time is the buffered size and
     * start time is the elapsed load time; it does nothing when isSupported is false.
     */
    public static void reportPlayEvent(VideoTask videoTask, AdInfo adInfo, long elapsedTime) {
        if (!isSupported(videoTask)) return;
        String adIdentifier = AdUtils.getDeviceIdOrNull(adInfo);
        JSONObject reportParams = VideoEventReporter.buildEventParams(videoTask, null, -1, videoTask.getMode(), adInfo);

        ReportEvent reportEvent = new ReportEvent();
        reportEvent.setSessionId(videoTask.getPlayUrl());
        reportEvent.setReportTime(videoTask.getBufferSize());
        reportEvent.setStartTime(elapsedTime);
        reportEvent.setPlayerInfo(videoTask);

        // The end time is used as a flag: 1 when the task has exactly one retry, otherwise 0, so a
        // retry count of 2 also gives 0.
        if (videoTask.getRetries() == 1) {
            reportEvent.setEndTime(1L);
        } else {
            reportEvent.setEndTime(0L);
        }

        LogUtils.debug(decrypt_string.decrypt(new int[]{62854, 246, 239, 242}), decrypt_string.decrypt(new int[]{46763, 199, 196, 200, 202, 199, 244, 200, 202, 200, 195, 206, 145}) + reportEvent.getEndTime());

        VideoEventReporter.reportVideoBuffer(
                new ReportRequest<ReportEvent>(adInfo, adIdentifier, reportParams, reportEvent)
        );
    }

    /**
     * Public wrapper so the error callback and the dispatch failure path share
     * sendVideoErrorReport.
     */
    public static void reportVideoError(VideoTask task, AdInfo adInfo, long elapsedTime, int errorCode, String errorMsg) {
        sendVideoErrorReport(task, adInfo, elapsedTime, errorCode, errorMsg);
    }

    /**
     * Checks that the task has something to load before starting it, moving the work off the main
     * thread when needed.
     */
    public static void prepareVideo(VideoTask videoTask, final DownloadListener2 listener) {
        // With no task, the listener only receives onFinish(null, -100); no report is sent because
        // adInfo is null.
        if (videoTask == null) {
            notifyFallback(null, listener, null);
            return;
        }

        LogUtils.debug(decrypt_string.decrypt(new int[]{43338, 58, 35, 62, 43, 51, 43, 21, 47, 50, 62, 21, 58, 38, 63, 45, 35, 36}),
                decrypt_string.decrypt(new int[]{31988, 132, 134, 145, 152, 155, 149, 144, 162, 157, 144, 145, 155, 212}) +
                videoTask.getBufferSize() + decrypt_string.decrypt(new int[]{35454, 94}) +
                videoTask.isLoadFinished());

        // The ad info is read from the task attributes, so a task without that attribute is loaded
        // with no reporting.
        final AdInfo adInfo = getAdInfo(videoTask);
        boolean isCacheReady = videoTask.getBufferSize() > 0;
        // A task with nothing buffered that has not finished loading is not started; for example a
        // buffer size of 0 with isLoadFinished false leads to the -100 fallback.
        if (!isCacheReady && !videoTask.isLoadFinished()) {
            notifyFallback(videoTask, listener, adInfo);
            return;
        }

        // On the main thread the work is submitted as a background task through loadVideo; off it,
        // startVideoRequest runs directly, so both paths reach the same method.
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{20176, 179, 163, 186, 143, 166, 128, 162, 181, 188, 191, 177, 180})) {
                @Override
                public void run() {
                    VideoLoadReporter.loadVideo(videoTask, listener, adInfo);
                }
            });
        } else {
            startVideoRequest(videoTask, listener, adInfo);
        }
    }

    /**
     * Records a skipped bridge step and still loads the video: status -1000, code -6 when the
     * config is enabled and -9 when it is not, plus the time spent so far.
     */
    private static void handleLoadFailure(VideoTask videoTask, DownloadListener2 listener, AdInfo adInfo, long startTime, boolean configEnabled) {
        int errorCode = configEnabled ? -6 : -9;
        String message = decrypt_string.decrypt(new int[]{36107, 105, 121, 98, 111, 108, 110, 43, 98, 120, 43, 101, 126, 103, 103});
        long costTime = System.currentTimeMillis() - startTime;
        fillReportJson(videoTask, -1000, errorCode, message, null, costTime);
        playVideo(videoTask, listener, adInfo);
    }

    /**
     * Reports that the task will not be loaded: the listener gets onFinish with -100, and a play
     * event with zero elapsed time is sent only for ad types 3, 4, 7 or 8.
     */
    private static void notifyFallback(VideoTask videoTask, DownloadListener2 listener, AdInfo adInfo) {
        if (listener != null) {
            listener.onFinish(videoTask, -100);
        }
        if (adInfo != null && (isCacheableType(AdUtils.getAdType(adInfo)) || isStreamType(AdUtils.getAdType(adInfo)))) {
            reportPlayEvent(videoTask, adInfo, 0);
        }
    }

    /**
     * Writes six fields into the JSONObject from getExtras, in a fixed order: status, code,
     * message, app info, extra data and cost time.
     */
    private static void fillReportJson(VideoTask videoTask, int statusCode, int code, String message, JSONObject extra, long costTime) {
        JSONObject extras = videoTask.getExtras();
        String statusKey = decrypt_string.decrypt(new int[]{22927, 255, 230, 251, 238, 246, 238, 208, 236, 238, 236, 231, 234, 208, 252, 230, 245, 234});
        // Each put has its own handler, and the first failure logs and returns, so the fields
        // after it stay unwritten; a null extras object makes the first put throw, so nothing is
        // written.
        try {
            extras.put(statusKey, statusCode);
        } catch (Exception e) {
            LogUtils.info(decrypt_string.decrypt(new int[]{44466, 194, 219, 198, 136, 146, 211, 214, 214, 136}) + e.getMessage());
            return;
        }

        String codeKey = decrypt_string.decrypt(new int[]{50107, 203, 210, 207, 218, 194, 218, 228, 216, 212, 223, 222});
        try {
            extras.put(codeKey, code);
        } catch (Exception e) {
            LogUtils.info(decrypt_string.decrypt(new int[]{44466, 194, 219, 198, 136, 146, 211, 214, 214, 136}) + e.getMessage());
            return;
        }

        String messageKey = decrypt_string.decrypt(new int[]{19663, 191, 166, 187, 174, 182, 174, 144, 162, 188, 168});
        try {
            extras.put(messageKey, message);
        } catch (Exception e) {
            LogUtils.info(decrypt_string.decrypt(new int[]{44466, 194, 219, 198, 136, 146, 211, 214, 214, 136}) + e.getMessage());
            return;
        }

        String infoKey = decrypt_string.decrypt(new int[]{4370, 119, 106, 102, 77, 98, 126, 103, 117, 123, 124, 77, 113, 125, 118, 119});
        try {
            extras.put(infoKey, AppInfoProvider.getAppInfo());
        } catch (Exception e) {
            LogUtils.info(decrypt_string.decrypt(new int[]{44466, 194, 219, 198, 136, 146, 211, 214, 214, 136}) + e.getMessage());
            return;
        }

        String extraKey = decrypt_string.decrypt(new int[]{6429, 109, 124, 126, 118, 124, 122, 120});
        try {
            // A null extra makes JSONObject.put remove this key instead of storing a null value.
            extras.put(extraKey, extra);
        } catch (Exception e) {
            LogUtils.info(decrypt_string.decrypt(new int[]{44466, 194, 219, 198, 136, 146, 211, 214, 214, 136}) + e.getMessage());
            return;
        }

        String costTimeKey = decrypt_string.decrypt(new int[]{35281, 163, 164, 191, 142, 165, 176, 162, 186, 142, 188, 184, 189, 189, 162});
        try {
            extras.put(costTimeKey, costTime);
        } catch (Exception e) {
            LogUtils.info(decrypt_string.decrypt(new int[]{44466, 194, 219, 198, 136, 146, 211, 214, 214, 136}) + e.getMessage());
            return;
        }
    }

    /**
     * Turns the bridge reply into the report fields, then loads the video; every outcome except a
     * thrown exception ends in playVideo, and the method always returns null.
     */
    private static ValueSet parseResponse(int responseCode, EventResult eventResult, VideoTask videoTask, DownloadListener2 listener, long startTime, AdInfo adInfo) {
        try {
            // A null result, null inner result and null value set are recorded as codes -2, -3 and
            // -4 with status -1000, and the video is still loaded.
            if (eventResult == null) {
                String errorMsg = decrypt_string.decrypt(new int[]{6910, 140, 155, 141, 139, 146, 138, 179, 145, 154, 155, 146, 222, 151, 141, 222, 144, 139, 146, 146});
                fillReportJson(videoTask, -1000, -2, errorMsg, null, System.currentTimeMillis() - startTime);
                playVideo(videoTask, listener, adInfo);
                return null;
            }
            Result r = eventResult.getResult();
            if (r == null) {
                String errorMsg = decrypt_string.decrypt(new int[]{15742, 12, 27, 13, 11, 18, 10, 94, 23, 13, 94, 16, 11, 18, 18});
                fillReportJson(videoTask, -1000, -3, errorMsg, null, System.currentTimeMillis() - startTime);
                playVideo(videoTask, listener, adInfo);
                return null;
            }
            ValueSet values = r.values();
            if (values == null) {
                String errorMsg = decrypt_string.decrypt(new int[]{48928, 86, 65, 76, 85, 69, 0, 73, 83, 0, 78, 85, 76, 76});
                fillReportJson(videoTask, -1000, -4, errorMsg, null, System.currentTimeMillis() - startTime);
                playVideo(videoTask, listener, adInfo);
                return null;
            }
            JSONObject data = values.objectValue(2, JSONObject.class);
            String detail = values.stringValue(5);
            JSONObject extra = values.objectValue(3, JSONObject.class);
            JSONObject errorInfo = values.objectValue(4, JSONObject.class);

            // Defaults stay in place when the call succeeds without a data payload, so that case
            // is recorded as status -1000 and code -5.
            int statusCode = -1000;
            int code = -5;
            String message = null;

            // On success with data, the status falls back to -1 and the code to 200 when their
            // keys are missing, and the payload is cached with the task before it is loaded.
            if (r.isSuccess() && data != null) {
                LogUtils.info(decrypt_string.decrypt(new int[]{39969, 81, 72, 85, 1, 85, 64, 82, 74, 27}) + data + decrypt_string.decrypt(new int[]{16868, 196, 134, 145, 151, 141, 222}) + detail);
                statusCode = data.optInt(decrypt_string.decrypt(new int[]{17195, 91, 66, 95, 74, 82, 74, 116, 72, 74, 72, 67, 78, 116, 88, 66, 81, 78}), -1);

                code = data.optInt(decrypt_string.decrypt(new int[]{37983, 47, 54, 43, 62, 38, 62, 0, 60, 48, 59, 58}), 200);
                message = decrypt_string.decrypt(new int[]{20905, 218, 220, 202, 202, 204, 218, 218});

                AdJsonBuilder.cacheAdObject(videoTask, data, statusCode, code);
            }

            // On failure the message becomes the error info's JSON text when there is one;
            // otherwise it stays null and the code remains -5.
            if (!r.isSuccess()) {
                LogUtils.info(decrypt_string.decrypt(new int[]{63286, 70, 95, 66, 12}) + extra + decrypt_string.decrypt(new int[]{47832, 248, 189, 170, 170, 183, 170, 226}) + errorInfo);
                if (errorInfo != null) {
                    message = errorInfo.toString();
                }
            }

            fillReportJson(videoTask, statusCode, code, message, extra, System.currentTimeMillis() - startTime);
            playVideo(videoTask, listener, adInfo);
        } catch (Exception e) {
            LogUtils.info(decrypt_string.decrypt(new int[]{3274, 186, 163, 190, 240, 234, 175, 184, 184, 165, 184, 240}) + e.getMessage());
        }
        return null;
    }

    /**
     * False only for mode 0 below API level 23, the same case playVideo sends to CacheManager2;
     * every report helper returns early when this is false.
     */
    private static boolean isSupported(VideoTask task) {
        return Build.VERSION.SDK_INT >= 23 || task.getMode() != 0;
    }

    /**
     * Sends a stop report carrying the play URL and the buffered size.
     */
    private static void reportVideoLoadEvent(VideoTask task, AdInfo adInfo) {
        if (!isSupported(task)) return;
        String adIdentifier = AdUtils.getDeviceIdOrNull(adInfo);
        JSONObject params = VideoEventReporter.buildEventParams(task, null, -1, task.getMode(), adInfo);
        ClickEvent clickEvent = new ClickEvent(task.getPlayUrl(), task.getBufferSize());
        clickEvent.setPlayerInfo(task);
        VideoEventReporter.reportVideoStop(new ReportRequest<ClickEvent>(adInfo, adIdentifier, params, clickEvent));
    }

    /**
     * Returns the ad info stored as a task attribute, or null when the task is null, the attribute
     * is missing or it holds another type.
     */
    public static AdInfo getAdInfo(VideoTask task) {
        if (task == null) return null;
        Object obj = task.getAttribute(decrypt_string.decrypt(new int[]{54878, 51, 63, 42, 59, 44, 55, 63, 50, 1, 51, 59, 42, 63}));
        return obj instanceof AdInfo ? (AdInfo) obj : null;
    }

    /**
     * Sends a replay report whose progress is the duration once loading has finished and the
     * buffered size otherwise; for example, 500 buffered and not finished reports 500.
     */
    private static void reportProgressEvent(VideoTask videoTask, AdInfo adInfo) {
        if (!isSupported(videoTask)) return;
        long progress = videoTask.isLoadFinished() ? videoTask.getDuration() : videoTask.getBufferSize();
        String adIdentifier = AdUtils.getDeviceIdOrNull(adInfo);
        JSONObject reportParams = VideoEventReporter.buildEventParams(videoTask, null, -1, videoTask.getMode(), adInfo);

        ShowEvent event = new ShowEvent(videoTask.getPlayUrl(), progress);
        event.setPlayerInfo(videoTask);

        VideoEventReporter.reportVideoReplay(
                new ReportRequest<ShowEvent>(adInfo, adIdentifier, reportParams, event)
        );
    }

    /**
     * Sends an error report: the play URL as the event name, the buffered size as the timestamp,
     * the elapsed time and the error code as the count.
     */
    private static void sendVideoErrorReport(VideoTask videoTask, AdInfo adInfo, long elapsedTime, int errorCode, String errorMsg) {
        if (!isSupported(videoTask)) return;
        String adIdentifier = AdUtils.getDeviceIdOrNull(adInfo);
        JSONObject reportParams = VideoEventReporter.buildEventParams(videoTask, null, -1, videoTask.getMode(), adInfo);
        ErrorEvent2 errorEvent = new ErrorEvent2();
        errorEvent.setEventName(videoTask.getPlayUrl());
        errorEvent.setTimestamp((long) videoTask.getBufferSize());
        errorEvent.setStartTime(elapsedTime);
        errorEvent.setCount(errorCode);
        // A null or empty message is replaced by the default text, and the extra field always gets
        // that same default text.
        boolean empty = TextUtils.isEmpty(errorMsg);
        String defaultText = decrypt_string.decrypt(new int[]{45338});
        errorEvent.setTag(empty ? defaultText : errorMsg);
        errorEvent.setExtra(defaultText);
        errorEvent.setPlayerInfo(videoTask);
        VideoEventReporter.reportVideoStart(
                new ReportRequest<ErrorEvent2>(adInfo, adIdentifier, reportParams, errorEvent)
        );
    }

    /**
     * Types 3 and 4 only widen the set of types for which notifyFallback sends a play event.
     */
    private static boolean isStreamType(int adType) {
        return adType == 3 || adType == 4;
    }

    /**
     * Types 7 and 8 allow the bridge request in startVideoRequest and a fallback play report in
     * notifyFallback.
     */
    private static boolean isCacheableType(int adType) {
        return adType == 8 || adType == 7;
    }
}
