/*
 * Wraps AdCacheManager so that a hit is flagged true and the flag is cleared after a tracked
 * object is garbage collected. get rereads an entry under the manager's monitor and re-stores it
 * flagged. registerPhantom asynchronously binds a given object to referenceQueue and records its
 * key and value string. evict drains that queue to rewrite the recorded strings with the flag
 * false, then removes and evicts the requested key. Only saveAsync writes full ads, on a queued
 * CacheTask, and saveDeferred does nothing.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cachepolicy;

import android.text.TextUtils;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.AdCacheManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public class ReferenceQueueCache implements CachePolicy {
    /**
     * Fixed store selector passed to every manager call.
     */
    private boolean persistent;

    /**
     * Key and value string captured at registration, used to rewrite the flag once the referent is
     * unreachable.
     */
    public static class CacheEntry {
        public String key;
        public String value;

        public CacheEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Holding each PhantomReference as a key keeps it reachable so the collector can enqueue it;
     * lookups compare by identity, and access is locked on the map itself.
     */
    public HashMap<Object, CacheEntry> entries = new HashMap<>();
    /**
     * Filled by the garbage collector and read only in evict.
     */
    public ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public ReferenceQueueCache(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public AdInfo get(String cacheKey) {
        // Locks the manager singleton so the read and the flagged write are not split by other
        // code holding that lock.
        synchronized (AdCacheManager.getInstance()) {
            AdInfo adInfo = AdCacheManager.getInstance().getCachedAd(persistent, cacheKey);
            // 命中cache，尝试更新缓存
            if (adInfo != null) {
                // Marks the hit with the flag true until evict finds its reference dequeued.
                AdCacheManager.getInstance().putCachedStringWithFlag(persistent, cacheKey, adInfo.getAdVideoInfoObj(), true);
            }
            return adInfo;
        }
    }

    @Override
    public void saveDeferred(AdRequest request, AdInfo adInfo) {

    }

    @Override
    public boolean isAbsent(String cacheKey) {
        // A key is absent only when the manager reports no cache for it.
        return !AdCacheManager.getInstance().hasCache(persistent, cacheKey);
    }

    @Override
    public void saveAsync(AdRequest request, AdInfo adInfo) {
        // Requests with non-null, non-empty extra info are not cached.
        if(!TextUtils.isEmpty(request.getExtraInfo())){
            return;
        }

        // Stamps an expiry in seconds when the creation time is not positive: (now ms + duration)
        // / 1000.
        if (adInfo.getCreateTimeValue() <= 0) { //没有缓存时间时补上，用来判断是否过期
            adInfo.setExpireTime((System.currentTimeMillis() + AdCacheManager.getInstance().getCacheDuration()) / 1000);
        }
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{36727, 39, 5, 18, 27, 24, 22, 19,
                36, 3, 5, 22, 3, 18, 16, 14, 37, 18, 20, 24, 1, 18, 5, 14, 90, 24, 25, 57, 18, 3, 0, 24, 5, 28, 37, 18,
                4, 7, 24, 25, 4, 18})) {
            @Override
            public void run() {
                AdCacheManager.getInstance().cacheAd(persistent, request, adInfo, true);
            }
        });
    }

    @Override
    public void storeAsync(String cacheKey, AdInfo adInfo) {
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{412, 204, 238, 249, 240, 243, 253,
                248, 207, 232, 238, 253, 232, 249, 251, 229, 206, 249, 255, 243, 234, 249, 238, 229, 177, 243, 242, 207,
                244, 243, 235})) {
            @Override
            public void run() {
                // Stores just the value string for cacheKey on a pool thread.
                AdCacheManager.getInstance().putCachedString(persistent, cacheKey, adInfo.getAdVideoInfoObj());
            }
        });
    }

    @Override
    public void registerPhantom(String cacheKey, AdInfo stashStrongRef, Object weakRef) {
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{36341, 165, 135, 144, 153, 154, 148,
                145, 166, 129, 135, 148, 129, 144, 146, 140, 167, 144, 150, 154, 131, 144, 135, 140, 216, 154, 155, 185,
                154, 148, 145})) {
            @Override
            public void run() {
                // With a zero creation time nothing is registered, so no later reset occurs for
                // this key.
                if (stashStrongRef.getCreateTime() != 0) {
                    // weakRef, not the AdInfo, decides when the reset happens.
                    PhantomReference<Object> ref = new PhantomReference<>(weakRef, referenceQueue);
                    String s = cacheKey + decrypt_string.decrypt(new int[]{10822, 120138, 51, 51, 47, 34, 120156})
                            + stashStrongRef.getAdVideoInfoObj()
                            + decrypt_string.decrypt(new int[]{62051, 67, 20, 2, 23, 0, 11, 10, 13, 4});
                    LogUtils.debug(decrypt_string.decrypt(new int[]{41070, 35, 11, 26, 15, 45, 15, 13, 6, 11, 59, 26,
                            7, 2, 29}), s);
                    synchronized (entries) {
                        // The value is copied out now because the referent cannot be read back
                        // through a PhantomReference.
                        entries.put(ref, new CacheEntry(cacheKey, stashStrongRef.getAdVideoInfoObj()));
                    }
                }
            }
        });
    }

    @Override
    public void evict(String cacheKey) {
        //reference queue
        {
            // Each dequeued reference is handled once: the loop polls without blocking until the
            // queue is empty.
            Reference x = referenceQueue.poll();
            while (x != null) {
                CacheEntry entry;
                synchronized (entries) {
                    entry = entries.remove(x);
                }
                // Skips references with no recorded entry.
                if (entry != null) {
                    // Clears the flag under the entry's own key, independent of cacheKey.
                    AdCacheManager.getInstance().putCachedStringWithFlag(
                            persistent,
                            entry.key,
                            entry.value,
                            false);
                }
                x = referenceQueue.poll();
            }
        }

        // Removal and eviction in the manager happen only after the queue has been drained.
        AdCacheManager.getInstance().removeCache(persistent, cacheKey);
        AdCacheManager.getInstance().evictCache(persistent, cacheKey);
    }
}
