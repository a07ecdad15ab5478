/*
 * Loads the resource for one splash slot through AdPreloader and reports the outcome to a
 * SplashResourceCallback. loadAd hands off to loadApp, which takes one of three paths. It returns
 * an invalid slot at once when settings give splash type 4 for the ad type. It fails when the
 * request has no PreloadRequest. Otherwise it starts a preload whose callbacks build a
 * SplashSlotLoader. After a successful preload the slot is reported first, and then downloadApk
 * starts a second preload keyed by the request title that may later attach an ImageInfo to that
 * same slot. Every failure path goes through the single result object held by the instance.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loading;

import android.text.TextUtils;

import com.bytedance.sdk.component.image.ResponseInfo;
import com.bytedance.sdk.component.image.StatusCallback;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.splash.base.load.SplashResourceCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashSlotLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.base.strategy.SplashAdLoadStrategy;
import com.bytedance.sdk.openadsdk.core.device.AdPreloader;
import com.bytedance.sdk.openadsdk.core.device.ValueFinder;
import com.bytedance.sdk.openadsdk.entity.ImageInfo;
import com.bytedance.sdk.openadsdk.core.config.LogManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.bytedance.sdk.openadsdk.preload.PreloadRequest;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 开屏广告资源加载器
 */
public class AppDownloadLoader implements SplashAdLoadStrategy {

    // 记录开屏阶段加载过程失败的结果
    private SplashAdInfo result = new SplashAdInfo();
    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * 开屏广告阶段加载资源
     *
     * @param request  拉取开屏广告需要的参数封装
     * @param callback 拉取开屏广告结果回调接口
     */
    @Override
    public void loadAd(SplashRequest request, SplashResourceCallback<SplashSlotLoader, SplashAdInfo> callback) {
        loadApp(request, callback);
    }


    /**
     * 开屏阶段拉取广告加载资源
     *
     * @param request  拉取开屏广告需要的参数封装
     * @param callback 拉取开屏广告结果回调接口
     */
    private void loadApp(SplashRequest request, SplashResourceCallback<SplashSlotLoader, SplashAdInfo> callback) {
        // A null request or callback returns silently, so the caller gets neither success nor
        // failure.
        if ((request == null) || (callback == null)) {
            return;
        }
        // result is one instance reused by every call: source type and ad wrapper are overwritten
        // here, and the failure paths below then overwrite the source type with 2.
        result.setSourceType(request.getSourceType());
        result.setAdWrapper(request.getAdWrapper());
        // When settings report splash type 4 for this ad type, nothing is loaded: the caller gets
        // success at once with a slot marked invalid that carries only the wrapper, source type,
        // page name and extra.
        if (AppContext.getSettings().getSplashType(request.getAdType()) == 4) {
            SplashSlotLoader slotData = new SplashSlotLoader(request.getAdWrapper(), request.getSourceType());
            slotData.setValid(false);
            slotData.setPageName(request.getPageName());
            slotData.setExtra(request.getExtra());
            callback.onSuccess(slotData);// 将加载成功返回给上层
            return;
        }
        PreloadRequest preloadRequest = request.getPlayInfo();
        // Without a PreloadRequest there is nothing to fetch, so failure is reported with source
        // type 2 and ready false.
        if (preloadRequest == null) {
            result.setSourceType(2);
            result.setPageName(decrypt_string.decrypt(new int[]{30916, 173, 169, 165, 163, 161, 228, 182, 161, 181,
                    177, 161, 183, 176, 228, 162, 165, 173, 168}));
            result.setReady(false);
            callback.onFailure(result);
            return;
        }
        // The debug text is a fixed prefix followed by the ad's raw id, and it is logged only when
        // debug logging is enabled.
        String info = decrypt_string.decrypt(new int[]{47117, 125613, 79728, 126707, 117322, 116013, 122717, 45})
                + request.getAdWrapper().getRawId();
        LogManager.logDebugIfEnabled(decrypt_string.decrypt(new int[]{56385, 18, 49, 45, 32, 50, 41, 30, 7, 52, 45, 45, 13, 40,
                47, 42}), info);
        // These values are copied into locals so the anonymous callbacks can capture them;
        // appName, the request title, later keys the second preload in downloadApk.
        int sourceType = request.getSourceTypeCode();
        int priority = request.getPriority();
        String appName = request.getTitle();
        // Two callbacks are registered: the load callback yields success or failure, and the
        // StatusCallback can additionally yield onStatusUpdate, so a caller may receive both
        // kinds.
        AdPreloader.preloadAdWithStatus(preloadRequest, sourceType, priority, new AdPreloader.LoadCallback() {
            @Override
            public void onSuccess(ImageInfo image, ResponseInfo response) {
                // The success slot wraps the returned image but is still marked invalid, matching
                // the splash-type-4 path.
                SplashSlotLoader slotData = new SplashSlotLoader(image, request.getAdWrapper(), request.getSourceType());
                slotData.setValid(false);
                slotData.setPageName(request.getPageName());
                slotData.setExtra(request.getExtra());
                // Response metadata is optional; without it priority, flag, level and size keep
                // the SplashSlotLoader defaults. Level is derived from availability through
                // ValueFinder.findValue.
                if (response != null) {
                    slotData.setPriority(response.getAvailability());
                    slotData.setFlag(response.getFlag());
                    slotData.setLevel(ValueFinder.findValue(response.getAvailability()));
                    // Width, height and ratio are copied only when the response carries an image
                    // size.
                    if (response.getImageSize() != null) {
                        slotData.setWidth(response.getImageSize().getWidth());
                        slotData.setHeight(response.getImageSize().getHeight());
                        slotData.setRatio(response.getImageSize().getRatio());
                    }
                }
                // The caller is notified before downloadApk starts, so any ImageInfo that
                // downloadApk later sets lands on a slot the caller already holds.
                callback.onSuccess(slotData);
                downloadApk(appName, sourceType, slotData);
            }

            @Override
            public void onError() {
                // A preload error is reported as source type 2 with ready false.
                result.setSourceType(2);
                result.setPageName(decrypt_string.decrypt(new int[]{49465, 85, 86, 88, 93, 25, 80, 84, 88, 94, 92, 25,
                        95, 88, 80, 85}));
                result.setReady(false);
                callback.onFailure(result);
            }

            // A timeout triggers nothing here, so this path produces no callback for a timed-out
            // preload.
            @Override
            public void onTimeout() {
            }
        }, CachePaths.getVideoCacheDir(), 4, new StatusCallback() {
            @Override
            @ATSMethod(1)
            public void onStatus(int status, Object value) {
                // Only status 3 is acted on, and only for ads whose bonus flag is 3 or 4; the
                // update slot is marked finished and not downloaded.
                if ((status == 3) && AppDownloadLoader.this.canDownload(request)) {
                    SplashSlotLoader slotData = new SplashSlotLoader(request.getAdWrapper(), request.getSourceType());
                    slotData.setValid(false);
                    slotData.setPageName(request.getPageName());
                    slotData.setExtra(request.getExtra());
                    slotData.setFinished(true);
                    slotData.setDownloaded(false);
                    callback.onStatusUpdate(slotData);
                }
            }
        }, true);
    }

    /**
     * 判断当前开屏广告是否满足预下载的条件
     *
     * @param request 拉取开屏广告需要的参数封装
     * @return bonusFlag 为 3 或 4 时返回 true
     */
    private boolean canDownload(SplashRequest request) {
        // A null request or null wrapper yields false; for example, bonus flag 3 gives true and
        // bonus flag 5 gives false.
        if (request == null) {
            return false;
        }
        AdInfo adWrapper = request.getAdWrapper();
        if (adWrapper == null) {
            return false;
        }
        int bonusFlag = adWrapper.getBonusFlag();
        return (bonusFlag == 3) || (bonusFlag == 4);
    }

    /**
     * 按 appName 预加载资源，成功后关联到 slot
     *
     * @param appName    预加载请求使用的标识
     * @param sourceType 下载来源类型
     */
    private void downloadApk(String appName, int sourceType, SplashSlotLoader slot) {
        // A null or empty title skips the second preload entirely, and the slot keeps the image
        // from the first preload.
        if (TextUtils.isEmpty(appName)) {
            return;
        }
        // The second preload is keyed by appName together with a fixed second argument.
        PreloadRequest request = new PreloadRequest(appName, decrypt_string.decrypt(new int[]{3917}));
        // sourceType is passed for both integer arguments of this call.
        AdPreloader.preloadAd(request, sourceType, sourceType, new AdPreloader.LoadCallback() {
            @Override
            public void onSuccess(ImageInfo image, ResponseInfo response) {
                // The image is attached only when it reports ready; errors and timeouts leave the
                // slot unchanged.
                if (image.isReady()) {
                    slot.setImageInfo(image);
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onTimeout() {
            }
        }, CachePaths.getVideoCacheDir());
    }
}
