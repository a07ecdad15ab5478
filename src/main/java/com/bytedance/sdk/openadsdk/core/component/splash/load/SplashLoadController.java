/*
 * Chooses how a splash ad is obtained for one context: a network fetch, a cache load, or both,
 * either in a set order or side by side, and sends the outcome to one caller callback. The
 * constructor stores the context, callback and cache settings. loadStage then picks a strategy by
 * number and connects SplashFetcher and SplashCacheLoader callbacks to it. The instance fields
 * carry state between the two paths: fetched data, the cache failure info, and flags that decide
 * which result reaches the caller. Static helpers test whether a request lets the cache be
 * skipped, and give direct access to the shared fields.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashPrefetcher;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdContext;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.SplashCacheLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.SplashFetcher;
import com.bytedance.sdk.openadsdk.core.config.LogManager;
import com.bytedance.sdk.openadsdk.core.settings.ReportSession;
import com.common.decrypt_string;

public class SplashLoadController {

    private SplashAdContext adContext;
    /**
     * Info from the last failed cache load in stages 2 and 3; a fetch success arriving later
     * copies its source type and expire time onto the fetched data.
     */
    private SplashAdInfo adInfo;
    private SplashLoadCallback<SplashAdData, SplashAdInfo> callback;
    private SplashPrefetcher settings;
    /**
     * Stage 3 only: set by whichever path succeeds first, so a later success from the other path
     * is dropped.
     */
    public volatile boolean isFinished;

    /**
     * Stage 3: set when the fetch path reports an error.
     */
    public volatile boolean hasCachedResult;
    /**
     * Stage 3: set when the cache path reports an error; the caller gets onError only once both
     * this flag and hasCachedResult are set.
     */
    public volatile boolean isSecondReady;

    /**
     * Last data delivered by a fetch in stages 2 and 3; a later cache failure stamps its source
     * type and expire time onto it.
     */
    private SplashAdData materialData;

    public SplashLoadController(SplashAdContext context,
            SplashLoadCallback<SplashAdData, SplashAdInfo> callback, SplashPrefetcher settings) {
        // With a null context or callback the fields stay null, and every later loadStage call
        // returns at once without calling back; settings is not checked.
        if (context == null || callback == null) {
            return;
        }

        this.adContext = context;
        this.callback = callback;
        this.settings = settings;
    }

    // 加载阶段，比如 FETCH & CACHE
    public void loadStage(int stage) {
        if (adContext == null || callback == null) {
            return;
        }
        // Logs the stage number under the same tag to both loggers before dispatching.
        String message = decrypt_string.decrypt(new int[]{43415, 251, 248, 246, 243, 214, 243, 183, 195, 238, 231, 242, 183});
        String tag = decrypt_string.decrypt(new int[]{47272, 251, 216, 196, 201, 219, 192, 247, 238, 221, 196, 196, 228, 193, 198, 195});
        LogUtils.log(tag, message + stage);
        LogManager.logInfoIfEnabled(tag, message + stage);

        // Stage numbers with no case, such as 5 or -1, do nothing after logging, so the callback
        // is never called.
        switch (stage) {
            case 0:
                // 拉取广告
                new SplashFetcher().fetch(adContext, callback);
                break;
            case 1:
                // 检查缓存
                new SplashCacheLoader(settings).load(adContext, new SplashLoadCallback<SplashAdData, SplashAdInfo>() {
                    @Override
                    public void onSuccess(SplashAdData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(SplashAdInfo info) {
                        // Before retrying over the network, the cache failure's source type and
                        // expire time are put on the context so the fetch runs with them.
                        if (info != null && adContext != null) {
                            adContext.setSourceType(info.getSourceType());
                            adContext.setExpireTime(info.getExpireTime());
                        }

                        // 再拉取广告
                        new SplashFetcher().fetch(adContext, callback);
                    }
                });
                break;
            case 2: {
                // 先拉取广告；满足请求条件和策略位时不再加载缓存
                new SplashFetcher().fetch(adContext, new SplashLoadCallback<SplashAdData, SplashAdInfo>() {
                    @Override
                    public void onSuccess(SplashAdData data) {
                        materialData = data;
                        // Copies the source type and expire time only if a cache failure has
                        // already been seen; otherwise the cache error handler below stamps
                        // materialData later.
                        if (adInfo != null && data != null) {
                            data.setSourceType(adInfo.getSourceType());
                            data.setExpireTime(adInfo.getExpireTime());
                        }
                        String successMessage = decrypt_string.decrypt(new int[]{8223, 97153, 83433, 86646, 83334, 94911, 110434, 82447, 94848, 63, 118, 108, 92, 126, 124, 119, 122, 63}) + data.getSummary();
                        LogManager.logInfoIfEnabled(decrypt_string.decrypt(new int[]{29449, 90, 121, 101, 104, 122, 97, 86, 79, 124, 101, 101, 69, 96, 103, 98}), successMessage);
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(SplashAdInfo info) {
                        LogManager.logInfoIfEnabled(decrypt_string.decrypt(new int[]{52828, 15, 44, 48, 61, 47, 52, 3, 26, 41, 48, 48, 16, 53, 50, 55}), decrypt_string.decrypt(new int[]{26711, 78793, 69025, 72254, 69070, 80631, 124714, 78182, 124274, 119}));
                        callback.onError(info);
                    }
                });

                // When the request is eligible and strategy bit 8 is set, the stage ends after the
                // fetch and the cache is never read; otherwise the cache load also runs and either
                // path may call the callback.
                AdRequest request = adContext != null ? adContext.getAdRequest() : null;
                ReportSession batch = adContext != null ? adContext.getReportSession() : null;
                if (isLoadable(request, batch)) {
                    break;
                }

                new SplashCacheLoader(settings).load(adContext, new SplashLoadCallback<SplashAdData, SplashAdInfo>() {
                    @Override
                    public void onSuccess(SplashAdData data) {
                        String successMessage = decrypt_string.decrypt(new int[]{38241, 125554, 118329, 124680, 127224, 116673, 72220, 128881, 116734, 65, 8, 18, 34, 0, 2, 9, 4, 65}) + data.getSummary();
                        LogManager.logInfoIfEnabled(decrypt_string.decrypt(new int[]{32957, 238, 205, 209, 220, 206, 213, 226, 251, 200, 209, 209, 241, 212, 211, 214}), successMessage);
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(SplashAdInfo info) {
                        // Keeps the failure so that a fetch success arriving later can copy its
                        // fields; if the fetch has already succeeded, materialData is stamped here
                        // instead.
                        adInfo = info;
                        LogManager.logInfoIfEnabled(decrypt_string.decrypt(new int[]{60208, 99, 64, 92, 81, 67, 88, 111, 118, 69, 92, 92, 124, 89, 94, 91}), decrypt_string.decrypt(new int[]{12839, 85300, 92543, 81998, 87998, 90247, 114010, 92950, 114434, 7, 7}));

                        if (materialData != null && info != null) {
                            materialData.setSourceType(info.getSourceType());
                            materialData.setExpireTime(info.getExpireTime());
                        }

                        callback.onError(info);
                    }
                });
            }
            break;
            case 3: {
                // 并发加载；先成功的结果生效，两路都失败时才回调失败
                new SplashFetcher().fetch(adContext, new SplashLoadCallback<SplashAdData, SplashAdInfo>() {
                    @Override
                    public void onSuccess(SplashAdData data) {
                        // Stored even after the cache path has won, so a later cache failure can
                        // still stamp it.
                        materialData = data;
                        if (isFinished) {
                            return;
                        }
                        if (adInfo != null && data != null) {
                            data.setSourceType(adInfo.getSourceType());
                            data.setExpireTime(adInfo.getExpireTime());
                        }

                        isFinished = true;
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(SplashAdInfo info) {
                        hasCachedResult = true;

                        // 另一路也已失败时才回调
                        if (isSecondReady) {
                            callback.onError(info);
                        }
                    }
                });
                new SplashCacheLoader(settings).load(adContext, new SplashLoadCallback<SplashAdData, SplashAdInfo>() {
                    @Override
                    public void onSuccess(SplashAdData data) {
                        // Once the fetch has delivered, a cache hit is ignored so the caller gets
                        // one success.
                        if (isFinished) {
                            return;
                        }

                        isFinished = true;
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(SplashAdInfo info) {
                        adInfo = info;

                        if (materialData != null && info != null) {
                            materialData.setSourceType(info.getSourceType());
                            materialData.setExpireTime(info.getExpireTime());
                        }

                        isSecondReady = true;

                        // 另一路也已失败时才回调
                        if (hasCachedResult) {
                            callback.onError(info);
                        }
                    }
                });
            }
            break;
            case 4:
                // 只加载缓存
                new SplashCacheLoader(settings).load(adContext, new SplashLoadCallback<SplashAdData, SplashAdInfo>() {
                    @Override
                    public void onSuccess(SplashAdData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(SplashAdInfo info) {
                        callback.onError(info);
                    }
                });
                break;

        }
    }


    // 请求满足条件且开启了策略位 8
    public static boolean isLoadable(AdRequest request, ReportSession batch) {

        if (!isEligible(request, batch)) {
            return false;
        }

        // The strategy bits come from ConfigStore's retry count value; for example 12 (binary
        // 1100) has bit 8 set and returns true, while 4 returns false.
        int strategy = ConfigStore.getInstance().getRetryCount();

        return (strategy & 8) == 8;

    }

    public static boolean isEligible(AdRequest request, ReportSession batch) {

        if (request == null || batch == null) {
            return false;
        }

        // Only a request with a non-empty id in its first batch (batchIndex 0 or below) qualifies;
        // null or empty ids and later batches fail.
        if (TextUtils.isEmpty(request.getRequestId()) || batch.batchIndex > 0) {
            return false;
        }

        return true;
    }

    /**
     * These static accessors read and write the controller's private fields directly; the two
     * setters return the value they were given.
     */
    public static SplashLoadCallback getCallback(SplashLoadController data) {
        return data.callback;
    }

    public static SplashAdContext getAdContext(SplashLoadController data) {
        return data.adContext;
    }

    public static SplashAdData getMaterialData(SplashLoadController data) {
        return data.materialData;
    }

    public static SplashAdInfo setAdInfo(SplashLoadController data, SplashAdInfo info) {
        data.adInfo = info;
        return info;
    }

    public static SplashAdData setMaterialData(SplashLoadController data, SplashAdData adData) {
        data.materialData = adData;
        return adData;
    }

    public static SplashAdInfo getAdInfo(SplashLoadController data) {
        return data.adInfo;
    }
}
