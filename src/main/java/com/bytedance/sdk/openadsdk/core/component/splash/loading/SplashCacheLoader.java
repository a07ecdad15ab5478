/*
 * Serves a splash ad from the prefetch cache held by SplashPrefetcher. load stores the context's
 * ad request and slot id in fields, checks that the cache entry is valid and not expired, and then
 * asks the prefetcher for the cached SplashAdData. If the cache setting read in the constructor is
 * on, the ad's video is downloaded through AdRequestDispatcher before success is reported. If it
 * is off, the cached ad is returned directly after null checks. Every failure reuses one
 * SplashAdInfo whose source type and page name mark the cause.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.loading;

import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdRequestDispatcher;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashDisplayHelper;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashPrefetcher;
import com.bytedance.sdk.openadsdk.core.component.splash.load.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdContext;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.common.decrypt_string;

/**
 * 开屏广告来自本地缓存加载器
 */
public class SplashCacheLoader {

    /**
     * Read once in the constructor, so later changes to the setting are not seen by this instance.
     */
    private boolean cacheEnabled; // 标记开屏广告缓存是否开启
    private SplashPrefetcher cacheManager;// 管理开屏广告缓存的组件
    private SplashAdInfo result = new SplashAdInfo();// 缓存加载结果封装对象
    /**
     * slotId and adResponse are overwritten by each load call and read by checkPrerequisites and
     * the download progress callback, so overlapping loads on one instance share them.
     */
    private String slotId;// 广告位 ID
    private AdRequest adResponse;// 从广告上下文中读取到的广告请求数据

    /**
     * cacheManager must be non-null, because checkPrerequisites and loadFromCache call it without
     * a check.
     */
    public SplashCacheLoader(SplashPrefetcher cacheManager) {
        this.cacheManager = cacheManager;
        this.cacheEnabled = AppContext.getSettings().isSplashCacheEnabled();
    }

    /**
     * 开始从本地缓存中读取广告。
     *
     * @param context  广告上下文参数。
     * @param callback 加载回调接口，用于返回广告加载结果。
     */
    public void load(SplashAdContext context,
                                    SplashLoadCallback<SplashAdData, SplashAdInfo> callback) {
        // A null context or callback returns silently, with no callback.
        if (context == null || callback == null) {
            return;
        }
        // The shared result is marked finished before any check runs; SplashFetcher sets the same
        // flag false on its path.
        result.setFinished(true);
        this.adResponse = context.getAdResponse();// 获取广告请求数据
        this.slotId = context.getSlotId();// 获取广告位 ID
        // 验证缓存是否可用
        if (checkPrerequisites()) {
            loadFromCache(slotId, callback);// 从缓存中加载广告
        } else {
            callback.onFailure(result);// 缓存无效时回调失败
        }
    }

    /**
     * 检查缓存可用性的条件，确保缓存和广告状态有效。
     *
     * @return 如果条件满足则返回 true，否则返回 false。
     */
    private boolean checkPrerequisites() {
        // Validity is checked before expiry, so an invalid slot never reaches checkExpired; ad
        // type 0 marks an invalid slot and ad type 2 marks an expired one, both with source type
        // 1.
        if (!cacheManager.isValid(slotId)) {
            result.setAdType(0);
            result.setSourceType(1);
            result.setPageName(decrypt_string.decrypt(new int[]{64292, 74, 75, 4, 71, 69, 71, 76, 65}));
            return false;
        }
        if (cacheManager.checkExpired(adResponse, true)) {
            result.setAdType(2);
            result.setSourceType(1);
            result.setPageName(decrypt_string.decrypt(new int[]{37104, 147, 145, 147, 152, 149, 208, 149, 136, 128,
                    153, 130, 149, 148}));
            return false;
        }
        return true;
    }

    /**
     * 从本地缓存中加载开屏广告数据。
     *
     * @param slotId   广告位 ID，用于唯一标识广告位置。
     * @param callback 加载回调接口，用于返回广告加载结果。
     */
    private void loadFromCache(String slotId, SplashLoadCallback<SplashAdData, SplashAdInfo> callback) {
        cacheManager.prefetch(slotId, new SplashPrefetcher.PrefetchCallback() {
            @Override
            public void onSuccess(SplashAdData cachedAd) {
                // With caching on, the null checks move into loadAdResource, which reports its own
                // failure.
                if (cacheEnabled) {
                    loadAdResource(cachedAd, callback);
                    return;
                }
                // With caching off, a null ad and a null wrapper get distinct messages, both with
                // source type 1.
                if ((cachedAd == null) || (cachedAd.getAdWrapper() == null)) {
                    if (cachedAd == null) {
                        result.setSourceType(1);
                        result.setPageName(decrypt_string.decrypt(new int[]{11724, 162, 163, 236, 173, 168, 236, 161,
                                163, 168, 169, 160, 236, 175, 173, 175, 164, 169}));
                        callback.onFailure(result);
                        return;
                    }
                    if (cachedAd.getAdWrapper() == null) {
                        result.setSourceType(1);
                        result.setPageName(decrypt_string.decrypt(new int[]{46633, 71, 70, 9, 90, 89, 69, 72, 90, 65,
                                9, 68, 72, 93, 76, 91, 64, 72, 69}));
                        callback.onFailure(result);
                        return;
                    }
                }
                // A non-null ad with a wrapper is returned as is, without downloading its video.
                callback.onSuccess(cachedAd);
            }

            @Override
            public void onError() {
                // A prefetch error is reported with source type 1.
                result.setSourceType(1);
                result.setPageName(decrypt_string.decrypt(new int[]{42395, 235, 250, 233, 232, 254, 187, 246, 250,
                        239, 254, 233, 242, 250, 247, 187, 253, 250, 242, 247}));
                callback.onFailure(result);
            }
        });
    }

    /**
     * 加载广告资源。
     *
     * @param adData 广告数据对象。
     */
    private void loadAdResource(SplashAdData adData, SplashLoadCallback<SplashAdData, SplashAdInfo> callback) {
        if (callback == null) {
            return;
        }
        // A missing ad or wrapper fails before any download starts.
        if ((adData == null) || (adData.getAdWrapper() == null)) {
            result.setSourceType(1);
            result.setPageName(decrypt_string.decrypt(new int[]{20588, 15, 4, 9, 15, 7, 76, 31, 9, 30, 26, 9, 30, 76,
                    15, 13, 15, 4, 9, 76, 9, 30, 30, 3, 30}));
            callback.onFailure(result);
            return;
        }
        AdInfo adWrapper = adData.getAdWrapper();
        // The video is requested with the ad key and the raw JSON of the wrapper, and the outcome
        // arrives through onProgress.
        AppContext.getAdRequestDispatcher().downloadVideo(
                adWrapper.getAdKey(), adWrapper.getRawJsonString(),
                new AdRequestDispatcher.ProgressCallback() {
                    @Override
                    public void onProgress(boolean result, long totalBytes, long totalTime) {
                        // Every onProgress call is reported with the stored ad request before the
                        // outcome is forwarded; true gives success with the cached ad.
                        SplashDisplayHelper.report(adResponse, result, totalBytes, totalTime);
                        if (result) {
                            callback.onSuccess(adData);
                        } else {
                            // The parameter named result shadows the field, hence the explicit
                            // outer reference; a failed download is marked with source type 22 and
                            // the byte count received.
                            SplashCacheLoader.this.result.setSourceType(22);
                            SplashCacheLoader.this.result.setPageName(decrypt_string.decrypt(new int[]{44677, 230,
                                    237, 224, 230, 238, 165, 246, 224, 247, 243, 224, 247, 165, 230, 228, 230, 237,
                                    224, 165, 240, 235, 228, 243, 228, 236, 233, 228, 231, 233, 224}));
                            SplashCacheLoader.this.result.setTotalBytes(totalBytes);
                            callback.onFailure(SplashCacheLoader.this.result);
                        }
                    }
                }
        );
    }
}
