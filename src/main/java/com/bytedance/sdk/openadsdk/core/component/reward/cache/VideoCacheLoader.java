/*
 * Downloads an ad's video into a cache directory chosen by the ad's load count, then notifies an
 * optional callback and reports an event. loadVideo records a start time in a shared map before
 * any early exit, and every outcome ends in sendReport, which removes that entry to compute the
 * elapsed time. A missing video source is reported with code -1 and an I/O failure with -2, while
 * a completed response is reported with its own code and message.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.listener.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.download.ResumableDownload;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @brief 视频广告缓存加载器
 * <p>
 * 负责将广告的远程视频下载到指定缓存目录
 */
public class VideoCacheLoader {

    /**
     * 记录每个广告信息（AdInfo）在视频加载请求开始时的 SystemClock.elapsedRealtime() 值
     */
    private static final Map<AdInfo, Long> startTimes = Collections.synchronizedMap(new HashMap<AdInfo, Long>());

    /**
     * The fourth argument carries the response code from the download, or -1 or -2 from
     * loadVideo's own failure paths; a missing start entry gives a duration of 0.
     */
    private static void sendReport(final boolean isPreload, final boolean isSuccess, final AdInfo info, final long responseTime, final String errorMessage) {
        Long startTime = startTimes.remove(info);
        // With a start of 5,000 and an elapsedRealtime of 7,500, the duration is 2,500 ms.
        long duration = startTime == null ? 0 : (SystemClock.elapsedRealtime() - startTime);
        String eventType = isSuccess ? decrypt_string.decrypt(new int[]{24535, 187, 184, 182, 179, 136, 161, 190, 179, 178, 184, 136, 164, 162, 180, 180, 178, 164, 164}) : decrypt_string.decrypt(new int[]{24677, 9, 10, 4, 1, 58, 19, 12, 1, 0, 10, 58, 0, 23, 23, 10, 23});

        String eventAction = isPreload ? decrypt_string.decrypt(new int[]{26423, 69, 82, 64, 86, 69, 83, 82, 83, 104, 65, 94, 83, 82, 88}) : decrypt_string.decrypt(new int[]{9469, 155, 136, 145, 145, 142, 158, 143, 152, 152, 147, 162, 148, 147, 137, 152, 143, 142, 137, 148, 137, 148, 156, 145, 162, 156, 153});

        // The error message is dropped on success, so only failure reports carry it.
        Map<String, Object> buildExtendedMap = AdUtils.buildExtendedMap(isSuccess, info, duration, responseTime, isSuccess ? null : errorMessage);

        AdEventReporter.reportWithMap(info, eventAction, eventType, buildExtendedMap);
    }

    /**
     * Public entry point with the same behaviour as sendReport, used by the download listener.
     */
    public static void reportResult(boolean isPreload, boolean isSuccess, AdInfo info, long timeStamp, String errorMessage) {
        sendReport(isPreload, isSuccess, info, timeStamp, errorMessage);
    }

    /**
     * 下载视频资源并存入缓存目录
     *
     * @param isPreload 是否是预加载
     * @param info      广告信息
     * @param callback  结果回调（true=下载成功，false=下载失败）
     */
    public static void loadVideo(final boolean isPreload, final AdInfo info,
                                 final LoadCallback<Object> callback) {

        // Reportable ads return without recording a start time and without invoking the callback.
        if (AdReportUtils.isReportable(info)) {
            return;
        }

        // 记录请求开始时间
        startTimes.put(info, SystemClock.elapsedRealtime());

        // With no video source the callback gets false, and the start time just recorded is
        // consumed by the report.
        if (TextUtils.isEmpty(VideoAdHelper.getVideoSource(info))) {
            if (null != callback) {
                callback.onResult(false, null);
            }
            // 以错误码 -1 上报失败
            sendReport(isPreload, false, info, -1, decrypt_string.decrypt(new int[]{46684, 124, 49, 57, 40, 61, 124, 97, 97, 124, 50, 41, 48, 48, 124, 51, 46, 124, 49, 57, 40, 61, 114, 59, 57, 40, 10, 53, 56, 57, 51, 116, 117, 124, 97, 97, 124, 50, 41, 48, 48, 124}));
            return;
        }

        // The download URL comes from the video source, while the file name comes from the video
        // URL.
        String videoSource = VideoAdHelper.getVideoSource(info);

        // 视频文件在缓存目录中的位置
        File file = cacheFile(VideoAdHelper.getVideoUrl(info), info.getLoadCount());

        // 创建视频下载任务
        ResumableDownload download = NetworkClient.getInstance().getDownloader().newStreamer();
        download.setUrl(videoSource);
        // The target path is split into directory and file name for the downloader.
        download.setFilePaths(file.getParent(), file.getName());
        download.download(new DownloadListener2() {

            @Override
            public void onResponse(BaseRequest request, ApiResponse response) {
                boolean isSuccess = response.isSuccessful();
                String tag = decrypt_string.decrypt(new int[]{4989, 48, 24, 9, 28, 47, 24, 14, 18, 8, 15, 30, 24, 62, 28, 30, 21, 24, 48, 28, 19, 28, 26, 24, 15});
                // Success needs both a successful response and a file that exists on disk;
                // anything else is reported as a failure with the response's code and message.
                if (isSuccess && (response.getFile() != null && response.getFile().exists())) {
                    if (callback != null) {
                        callback.onResult(true, null);
                    }
                    LogUtils.e(tag,
                            decrypt_string.decrypt(new int[]{36724, 27, 26, 38, 17, 7, 4, 27, 26, 7, 17, 78, 84, 38, 17, 3, 21, 6, 16, 50, 1, 24, 24, 34, 29, 16, 17, 27, 84, 4, 6, 17, 24, 27, 21, 16, 84, 7, 1, 23, 23, 17, 7, 7, 84}));
                    // 上报下载结果
                    reportResult(isPreload, true, info, response.getCode(), response.getMessage());
                } else {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                    LogUtils.e(tag, decrypt_string.decrypt(new int[]{11430, 201, 200, 244, 195, 213, 214, 201, 200, 213, 195, 156, 134, 244, 195, 209, 199, 212, 194, 224, 211, 202, 202, 240, 207, 194, 195, 201, 134, 214, 212, 195, 202, 201, 199, 194, 134, 192, 199, 207, 202, 134}));
                    // 上报下载结果
                    reportResult(isPreload, false, info, response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(BaseRequest request, IOException exception) {
                // Transport failures report -2 with the exception's message.
                if (callback != null) {
                    callback.onResult(false, null);
                }
                LogUtils.e(decrypt_string.decrypt(new int[]{50081, 236, 196, 213, 192, 243, 196, 210, 206, 212, 211, 194, 196, 226, 192, 194, 201, 196, 236, 192, 207, 192, 198, 196, 211}), decrypt_string.decrypt(new int[]{64799, 112, 113, 89, 126, 118, 115, 106, 109, 122, 37, 63, 77, 122, 104, 126, 109, 123, 89, 106, 115, 115, 73, 118, 123, 122, 112, 63, 111, 109, 122, 115, 112, 126, 123, 63, 121, 126, 118, 115, 63}));
                // 以错误码 -2 上报下载失败
                reportResult(isPreload, false, info, -2, exception.getMessage());
            }
        });
    }

    /**
     * The directory depends on the load count, and the URL string is used unchanged as the file
     * name.
     */
    private static File cacheFile(String url, int loadCount) {
        return new File(CachePaths.getCacheByType(loadCount).getDirectory(), url);
    }

    /**
     * 视频缓存结果回调
     */
    public interface LoadCallback<T> {
        /**
         * Within this file the second argument is always null.
         */
        void onResult(boolean success, T param);
    }
}
