/*
 * Layers a garbage-collection-driven flag on AdCacheManager entries. On a hit, get rewrites the
 * entry with the flag true while holding the manager's monitor. registerPhantom queues a task that
 * binds a caller-given object to referenceQueue through a PhantomReference and records the key and
 * value string in entries. evict drains referenceQueue first, rewriting each recorded string with
 * the flag false once the collector has enqueued its reference, and then removes and evicts the
 * requested key. Saves skip requests carrying extra info, and saves and storeAsync run as queued
 * CacheTask jobs.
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

public class PhantomRefCache implements CachePolicy {
    /**
     * Selects the manager's store for every call; assigned only in the constructor.
     */
    private boolean persistent;

    /**
     * Holds the key and value string taken at registration, so the flag can be rewritten after the
     * tracked object is gone.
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
     * Keyed by the PhantomReference, which compares by identity. Holding it here keeps the
     * reference reachable, which the collector needs in order to enqueue it. Guarded by its own
     * monitor because the registration task and evict run on different threads.
     */
    public HashMap<Object, CacheEntry> entries = new HashMap<>();
    /**
     * The collector puts a reference here once its referent is phantom reachable; only evict polls
     * it.
     */
    public ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public PhantomRefCache(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public AdInfo get(String cacheKey) {
        // Holding the singleton's monitor makes the read and the flagged rewrite one step for any
        // other code that locks the same object.
        synchronized (AdCacheManager.getInstance()) {
            AdInfo adInfo = AdCacheManager.getInstance().getCachedAd(persistent, cacheKey);
            // 命中cache，尝试更新缓存
            if (adInfo != null) {
                // A hit is rewritten with the flag true; evict sets it back to false when the
                // matching reference is dequeued.
                AdCacheManager.getInstance().putCachedStringWithFlag(persistent, cacheKey, adInfo.getAdVideoInfoObj(), true);
            }
            return adInfo;
        }
    }

    @Override
    public void saveDeferred(AdRequest request, AdInfo adInfo) {
        // Only a request whose extra info is null or empty gets cached.
        if(!TextUtils.isEmpty(request.getExtraInfo())){
            return;
        }
        // Missing creation time: the expiry becomes (now in ms + cache duration) / 1000, e.g.
        // 1,700,000,000,000 + 3,600,000 gives 1,700,003,600.
        if (adInfo.getCreateTimeValue() <= 0) { //没有缓存时间时补上，用来判断是否过期
            adInfo.setExpireTime((System.currentTimeMillis() + AdCacheManager.getInstance().getCacheDuration()) / 1000);
        }

        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{64756, 164, 134, 145, 152, 155, 149,
                144, 167, 128, 134, 149, 128, 145, 147, 141, 166, 145, 151, 155, 130, 145, 134, 141, 217, 155, 154, 186,
                145, 128, 131, 155, 134, 159, 166, 145, 135, 132, 155, 154, 135, 145})) {
            @Override
            public void run() {
                AdCacheManager.getInstance().cacheAd(persistent, request, adInfo, true);
            }
        });
    }

    @Override
    public boolean isAbsent(String cacheKey) {
        // Asks the manager, so a key counts as absent only when hasCache returns false.
        return !AdCacheManager.getInstance().hasCache(persistent, cacheKey);
    }

    @Override
    public void saveAsync(AdRequest request, AdInfo adInfo) {
        // Same filter and expiry stamping as saveDeferred, followed by the same queued write.
        if(!TextUtils.isEmpty(request.getExtraInfo())){
            return;
        }
        if (adInfo.getCreateTimeValue() <= 0) { //没有缓存时间时补上，用来判断是否过期
            adInfo.setExpireTime((System.currentTimeMillis() + AdCacheManager.getInstance().getCacheDuration()) / 1000);
        }
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{35995, 203, 233, 254, 247, 244, 250,
                255, 200, 239, 233, 250, 239, 254, 252, 226, 201, 254, 248, 244, 237, 254, 233, 226, 182, 244, 245, 213,
                254, 239, 236, 244, 233, 240, 201, 254, 232, 235, 244, 245, 232, 254})) {
            @Override
            public void run() {
                AdCacheManager.getInstance().cacheAd(persistent, request, adInfo, true);
            }
        });
    }

    @Override
    public void storeAsync(String cacheKey, AdInfo adInfo) {
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{49481, 25, 59, 44, 37, 38, 40, 45,
                26, 61, 59, 40, 61, 44, 46, 48, 27, 44, 42, 38, 63, 44, 59, 48, 100, 38, 39, 26, 33, 38, 62})) {
            @Override
            public void run() {
                // Writes only the value string, with no flag and no extra-info check.
                AdCacheManager.getInstance().putCachedString(persistent, cacheKey, adInfo.getAdVideoInfoObj());
            }
        });
    }

    @Override
    public void registerPhantom(String cacheKey, AdInfo stashStrongRef, Object weakRef) {
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{61790, 14, 44, 59, 50, 49, 63, 58,
                13, 42, 44, 63, 42, 59, 57, 39, 12, 59, 61, 49, 40, 59, 44, 39, 115, 49, 48, 18, 49, 63, 58})) {
            @Override
            public void run() {
                // An AdInfo whose creation time is zero is not tracked, so its flag is never reset
                // by evict.
                if (stashStrongRef.getCreateTime() != 0) {
                    // Tracks weakRef rather than stashStrongRef, so the reset waits for that
                    // object to be collected.
                    PhantomReference<Object> ref = new PhantomReference<>(weakRef, referenceQueue);
                    // Builds the debug text from the key and the value string.
                    String s = cacheKey + decrypt_string.decrypt(new int[]{2643, 128351, 38, 38, 58, 55, 128329})
                            + stashStrongRef.getAdVideoInfoObj()
                            + decrypt_string.decrypt(new int[]{52414, 158, 201, 223, 202, 221, 214, 215, 208, 217});
                    LogUtils.debug(decrypt_string.decrypt(new int[]{34624, 13, 37, 52, 33, 3, 33, 35, 40, 37, 21, 52,
                            41, 44, 51}), s);
                    synchronized (entries) {
                        // The string is captured now because a PhantomReference never yields its
                        // referent.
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
            // Draining happens only on evict, so flag resets wait until some key is evicted. poll
            // does not block, and the loop ends once the queue is empty.
            Reference x = referenceQueue.poll();
            while (x != null) {
                CacheEntry entry;
                synchronized (entries) {
                    entry = entries.remove(x);
                }
                // A null result means the reference was never recorded or was already removed, and
                // it is skipped.
                if (entry != null) {
                    // Resets the flag under the entry's own key, which can differ from cacheKey.
                    AdCacheManager.getInstance().putCachedStringWithFlag(
                            persistent,
                            entry.key,
                            entry.value,
                            false);
                }
                x = referenceQueue.poll();
            }
        }

        // After the drain, the requested key goes through two manager calls: removal first, then
        // eviction.
        AdCacheManager.getInstance().removeCache(persistent, cacheKey);
        AdCacheManager.getInstance().evictCache(persistent, cacheKey);
    }
}
