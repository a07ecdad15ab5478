/*
 * Forwards cache operations to the AdCacheManager singleton with a persistent flag fixed at
 * construction. get reads under the manager's monitor and rewrites a hit with plain
 * putCachedString. saveAsync is the only writer and runs its write on a queued CacheTask.
 * saveDeferred, storeAsync and registerPhantom are empty, isAbsent is always true, and evict
 * removes the key synchronously.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cachepolicy;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

public class SynchronizedDirectCache implements CachePolicy {
    /**
     * Chooses the manager's store for every call; set only in the constructor.
     */
    private boolean persistent;

    public SynchronizedDirectCache(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public AdInfo get(String cacheKey) {
        // The manager's monitor is held across the read and the write-back so that other holders
        // of that lock see both together.
        synchronized (AdCacheManager.getInstance()) {
            AdInfo adInfo = AdCacheManager.getInstance().getCachedAd(persistent, cacheKey);
            // 命中cache，尝试更新缓存
            if (adInfo != null) {
                // A hit is rewritten without any flag, unlike the flagged write-back used with
                // phantom tracking.
                AdCacheManager.getInstance().putCachedString(persistent, cacheKey, adInfo.getAdVideoInfoObj());
            }
            return adInfo;
        }
    }

    @Override
    public void saveDeferred(AdRequest request, AdInfo adInfo) {

    }

    @Override
    public boolean isAbsent(String cacheKey) {
        // Never asks the manager; every key reads as absent.
        return true;
    }

    @Override
    public void saveAsync(AdRequest request, AdInfo adInfo) {
        // Stamps a missing expiry as (now ms + cache duration) / 1000, e.g. 1,700,000,000,000 +
        // 3,600,000 gives 1,700,003,600.
        if (adInfo.getCreateTimeValue() <= 0) { //没有缓存时间时补上，用来判断是否过期
            adInfo.setExpireTime((System.currentTimeMillis() + AdCacheManager.getInstance().getCacheDuration()) / 1000);
        }
        // The write runs later on a pool thread with the already-stamped AdInfo.
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{530, 66, 96, 119, 126, 125, 115,
                118, 65, 102, 96, 115, 102, 119, 117, 107, 94, 125, 115, 118, 86, 119, 126, 119, 102, 119, 63, 125, 124,
                92, 119, 102, 101, 125, 96, 121, 64, 119, 97, 98, 125, 124, 97, 119})) {
            @Override
            public void run() {
                AdCacheManager.getInstance().cacheAd(persistent, request, adInfo, true);
            }
        });
    }

    @Override
    public void storeAsync(String cacheKey, AdInfo adInfo) {

    }

    @Override
    public void registerPhantom(String cacheKey, AdInfo stashStrongRef, Object weakRef) {

    }

    @Override
    public void evict(String cacheKey) {
        // Removes the key on the calling thread, with no eviction call afterward.
        AdCacheManager.getInstance().removeCache(persistent, cacheKey);
    }
}
