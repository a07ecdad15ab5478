/*
 * Implements CachePolicy by forwarding each operation to the AdCacheManager singleton, always
 * passing the persistent flag fixed at construction so one instance keeps to a single store. get
 * and evict run on the calling thread. saveAsync and storeAsync queue CacheTask jobs through
 * ThreadUtils, so their writes happen later on another thread. saveDeferred and registerPhantom do
 * nothing, and isAbsent reports true for any key.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cachepolicy;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

/**
 * 缓存策略
 */
public class DirectCache implements CachePolicy {

    /**
     * Chooses which store AdCacheManager uses on every call; set only by the constructor.
     */
    private boolean persistent;

    public DirectCache(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public AdInfo get(String cacheKey) {
        return AdCacheManager.getInstance().getCachedAd(persistent, cacheKey);
    }

    @Override
    public void saveDeferred(AdRequest request, AdInfo adInfo) {

    }

    @Override
    public boolean isAbsent(String cacheKey) {
        // Answers without asking the manager, so callers see every key as uncached.
        return true;
    }

    @Override
    public void saveAsync(AdRequest request, AdInfo adInfo) {
        // A non-positive creation time counts as missing, so an expiry in seconds is stamped: with
        // now at 1,700,000,000,000 ms and a duration of 3,600,000, the sum divided by 1000 gives
        // 1,700,003,600.
        if (adInfo.getCreateTimeValue() <= 0) { //没有缓存时间时补上，用来判断是否过期
            adInfo.setExpireTime((System.currentTimeMillis() + AdCacheManager.getInstance().getCacheDuration()) / 1000);
        }
        // The expiry is stamped before queuing so that the later task stores the AdInfo with it.
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{45495, 231, 197, 210, 219, 216, 214,
                211, 228, 195, 197, 214, 195, 210, 208, 206, 228, 223, 216, 192, 243, 210, 219, 210, 195, 210, 154, 216,
                217, 249, 210, 195, 192, 216, 197, 220, 229, 210, 196, 199, 216, 217, 196, 210})) {
            @Override
            public void run() {
                AdCacheManager.getInstance().cacheAd(persistent, request, adInfo, true);
            }
        });
    }

    @Override
    public void storeAsync(String cacheKey, AdInfo adInfo) {
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{35831, 167, 133, 146, 155, 152, 150,
                147, 164, 131, 133, 150, 131, 146, 144, 142, 164, 159, 152, 128, 179, 146, 155, 146, 131, 146, 218, 152,
                153, 164, 159, 152, 128})) {
            @Override
            public void run() {
                // Only the string from getAdVideoInfoObj is stored under cacheKey, not the whole
                // AdInfo.
                AdCacheManager.getInstance().putCachedString(persistent, cacheKey, adInfo.getAdVideoInfoObj());
            }
        });
    }

    @Override
    public void registerPhantom(String cacheKey, AdInfo stashStrongRef, Object weakRef) {

    }

    @Override
    public void evict(String cacheKey) {
        // Runs at once on the caller's thread, while saves wait in the pool, so an evict and an
        // earlier queued save run in the order the task executes.
        AdCacheManager.getInstance().removeCache(persistent, cacheKey);
    }
}
