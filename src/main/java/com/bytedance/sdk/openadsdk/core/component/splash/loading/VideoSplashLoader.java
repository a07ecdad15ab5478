/*
 * Prepares the video for a splash slot. loadVideo checks the request's VideoModel: it must be
 * present, have a non-empty url, and have a usable hash or url encoding. It then tunes the model
 * and builds a VideoTask. It takes the first matching outcome in this order: a local cache hit
 * succeeds from cache; a cached-slot setting without Wi-Fi fails; show-position flag 3 succeeds
 * without preloading; anything else goes to preparePlayback, which preloads through
 * VideoLoadReporter. Failures use one shared result with source type 2.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loading;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.listener.VideoPreloadListener;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.core.VideoConfig;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.load.SplashResourceCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashSlotLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.strategy.SplashAdLoadStrategy;
import com.bytedance.sdk.openadsdk.core.config.LogManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.video.report2.VideoLoadReporter;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.common.decrypt_string;

/**
 * 开屏广告视频缓存加载器
 */
public class VideoSplashLoader implements SplashAdLoadStrategy {

    // 最终拉取结果对象，用于回调 onFailure
    private SplashAdInfo result = new SplashAdInfo();

    /**
     * 开屏广告阶段加载资源
     * 配合 SplashAdLoadStrategy 使用
     *
     * @param request  拉取开屏广告需要的参数封装
     * @param callback 拉取开屏广告结果回调接口
     */
    @Override
    public void loadAd(SplashRequest request, SplashResourceCallback<SplashSlotLoader, SplashAdInfo> callback) {
        loadVideo(request, callback);
    }

    /**
     * 拉取视频资源
     *
     * @param request  拉取开屏广告需要的参数封装
     * @param callback 拉取开屏广告结果回调接口
     */
    private void loadVideo(SplashRequest request, SplashResourceCallback<SplashSlotLoader, SplashAdInfo> callback) {
        // A null request or callback returns silently.
        if ((request == null) || (callback == null)) {
            return;
        }
        result.setSourceType(request.getSourceType());// 写入 sourceType
        result.setAdWrapper(request.getAdWrapper());
        int adType = request.getAdType();

        VideoModel videoModel = request.getVideoModel();
        // Ready is set true before any check and is never cleared in this class, so failures from
        // here carry ready true, unlike AppDownloadLoader's false.
        result.setReady(true);
        // A missing model, an empty url and an empty hash each fail with source type 2 and their
        // own message.
        if (videoModel == null) {
            result.setSourceType(2);
            result.setPageName(decrypt_string.decrypt(new int[]{12076, 66, 67, 12, 90, 69, 72, 73, 67, 12, 69, 66, 74,
                    67}));
            callback.onFailure(result);
            return;
        }
        String url = videoModel.getUrl();
        if (TextUtils.isEmpty(url)) {
            result.setSourceType(2);
            result.setPageName(decrypt_string.decrypt(new int[]{56754, 220, 221, 146, 196, 219, 214, 215, 221, 146,
                    199, 192, 222}));
            callback.onFailure(result);
            return;
        }
        String hash = videoModel.getUrlHash();
        // An empty hash falls back to EncodingUtils.encode(url); for example, hash "" with url "a"
        // checks encode("a"). Failure occurs only when the chosen value is empty.
        if (TextUtils.isEmpty(TextUtils.isEmpty(hash) ? EncodingUtils.encode(url) : hash)) {
            result.setSourceType(2);
            result.setPageName(decrypt_string.decrypt(new int[]{8762, 84, 85, 26, 76, 83, 94, 95, 85, 26, 89, 91, 82,
                    89, 95, 26, 92, 83, 86, 95, 84, 91, 87, 95}));
            callback.onFailure(result);
            return;
        }

        LogManager.logDebugIfEnabled(decrypt_string.decrypt(new int[]{37280, 243, 208, 204, 193, 211, 200, 255, 230, 213, 204,
                        204, 236, 201, 206, 203}),
                decrypt_string.decrypt(new int[]{64451, 108899, 95422, 94725, 90962, 100067, 105619}));
        AdInfo adWrapper = request.getAdWrapper();
        // A null wrapper returns without any callback, even though the url checks passed.
        if (adWrapper == null) {
            return;
        }
        // 根据 isVideoRequest 决定 VideoTask 类型
        boolean isVideoSlot = request.isVideoRequest();
        // Bitrate is forced to 1, and a zero buffer size becomes 30 * 10240 = 307200; a nonzero
        // size is kept.
        videoModel.setBitrate(1);
        if (videoModel.getBufferSize() == 0) {
            videoModel.setBufferSize(30 * 10240);
        }
        VideoTask task;
        // isVideoRequest selects the first argument of buildVideoRequest: 2 when true, 3 when
        // false.
        if (isVideoSlot) {
            task = VideoAdHelper.buildVideoRequest(2, adWrapper);
        } else {
            task = VideoAdHelper.buildVideoRequest(3, adWrapper);
        }
        // The ad wrapper is attached to the task under a fixed attribute key.
        task.putAttribute(decrypt_string.decrypt(new int[]{64296, 69, 73, 92, 77, 90, 65, 73, 68, 119, 69, 77, 92, 73}),
                adWrapper);
        // startTime measures only the cache lookup path, including the success callback, because
        // the report runs after onSuccess.
        long startTime = SystemClock.elapsedRealtime();
        // The cache is chosen by the wrapper's load count, and a hit succeeds with a valid slot
        // marked from cache.
        if (CachePaths.getCacheByType(adWrapper.getLoadCount()).hasCache(task)) {
            // ==== 命中视频本地缓存 ====
            SplashSlotLoader slotData = new SplashSlotLoader(request.getAdWrapper(), request.getSourceType());
            slotData.setValid(true);
            slotData.setFromCache(true);
            slotData.setPageName(request.getPageName());
            slotData.setTag(request.getExtra());
            callback.onSuccess(slotData);// 将缓存成功回调给上层
            task.setStatusCode(1);// 设置 VideoTask 的状态码
            VideoLoadReporter.reportPlayEvent(task, adWrapper, SystemClock.elapsedRealtime() - startTime);
            return;
        }
        // The ad type is converted to a string for the setting lookup; a cached slot on a
        // connection that is not Wi-Fi fails without preloading.
        if (AppContext.getSettings().isCachedSlot(String.valueOf(adType))
                && !ConnectionUtils.isWifiConnected(AppContext.getContext())) {
            result.setSourceType(2);
            result.setPageName(decrypt_string.decrypt(new int[]{51136, 174, 165, 180, 183, 175, 178, 171, 224, 165,
                    178, 178, 175, 178}));
            callback.onFailure(result);
            return;
        }
        // Show-position flag 3 succeeds immediately, without preloading, and carries the video
        // source from VideoAdHelper.getVideoSource.
        if ((request.getAdWrapper() != null) && (request.getAdWrapper().getShowPositionFlag() == 3)) {
            SplashSlotLoader slotData = new SplashSlotLoader(request.getAdWrapper(), request.getSourceType());
            slotData.setValid(true);
            slotData.setFromCache(false);
            slotData.setPageName(request.getPageName());
            slotData.setTag(request.getExtra());
            slotData.setVideoInfo(VideoAdHelper.getVideoSource(request.getAdWrapper()));
            callback.onSuccess(slotData);
            return;
        }
        // VideoConfig is initialised on each call that reaches the preload path.
        VideoConfig.init(AppContext.getContext());
        // ==== 准备视频预加载 ====
        preparePlayback(task, request, request.getAdWrapper(), callback);
    }


    /**
     * 准备视频播放任务
     */
    private void preparePlayback(
            VideoTask task,
            SplashRequest request,
            AdInfo adWrapper,
            SplashResourceCallback<SplashSlotLoader, SplashAdInfo> callback) {

        // Any missing argument, or a null result from getOrCreateVideoInfo, returns silently with
        // no callback.
        if ((adWrapper == null) || (callback == null) || (request == null)) {
            return;
        }
        if (task == null) {
            return;
        }
        if (VideoAdHelper.getOrCreateVideoInfo(adWrapper) == null) {
            return;
        }

        // 执行视频预加载
        VideoLoadReporter.prepareVideo(task, new VideoPreloadListener() {
            @Override
            public void onVideoLoad(VideoTask t, int duration) {
                if (callback != null) {
                    // A preload success gives a valid slot that is not from cache, with its
                    // ApiResponse explicitly set to null.
                    SplashSlotLoader slotData = new SplashSlotLoader(request.getAdWrapper(), request.getSourceType());
                    slotData.setValid(true);
                    slotData.setFromCache(false);
                    slotData.setApiResponse((ApiResponse) null);
                    slotData.setPageName(request.getPageName());
                    slotData.setTag(request.getExtra());
                    callback.onSuccess(slotData);// 成功立即回调
                }
            }

            @Override
            public void onVideoError(VideoTask task, int errorCode, String msg) {
                if (callback != null) {
                    // The listener's error code and message are not passed on; the failure always
                    // carries source type 2 and a fixed message.
                    result.setSourceType(2);
                    result.setPageName(decrypt_string.decrypt(new int[]{29367, 199, 197, 210, 219, 216, 214, 211, 151,
                            193, 222, 211, 210, 216, 151, 209, 214, 222, 219}));
                    callback.onFailure(result);
                }
            }
        });
    }
}
