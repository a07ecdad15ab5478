/*
 * Keeps two in-memory ad record stores, each built from its own configuration of cooldown, show
 * limit and show interval, plus a key-value store of ad requests, all behind a lazily created
 * singleton. cacheAd encodes an ad's shared JSON and puts it in the chosen store; getCachedAd
 * decodes and parses it back, marks it ready and attaches the record's zone time and id;
 * getCacheString adds throttling and an expiry check and returns a JSON summary. The boolean on
 * most methods picks the first store when true and the second when false.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.device.AdPermissions;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.eventlog.EventRecords;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ConfigStore;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.helper.ExternalStorage;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief 广告缓存管理器
 * 封装两层广告缓存，并完成序列化/反序列化逻辑
 */
public class AdCacheManager {

    /**
     * The lint warning is silenced because the constructor keeps only the application context, or
     * AppContext's context when none is given.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AdCacheManager instance;

    /**
     * Used only by clearExpired to locate the cache directory.
     */
    private final Context context;
    private final EventRecords primaryCache;
    private final EventRecords secondaryCache;
    private final AdInfoStore infoStore;
    /**
     * Written only by getCacheString after it returns an ad, and read by it for throttling; it
     * starts at 0, so any realistic interval lets the first call through.
     */
    private long lastHitTime;

    /**
     * A null context falls back to AppContext.getContext(); otherwise the application context is
     * kept.
     */
    private AdCacheManager(Context context) {
        // 初始化环境上下文
        this.context = (context == null) ?
                AppContext.getContext() :
                context.getApplicationContext();
        this.infoStore = new AdInfoStore();

        // 初始化第一层广告缓存
        ConfigStore.Config config = ConfigStore.getAppConfig();
        // The cooldown becomes the expiry policy and the show limit becomes the limit policy of
        // the first store.
        EventRecords.Policy.Expiry expiryPolicy = EventRecords.Policy.Expiry.of(config.getCooldown());
        EventRecords.Policy.Limit limitPolicy = EventRecords.Policy.Limit.of(config.getShowLimit());
        // A zero or negative interval is replaced by 1, so a config value of 0 gives 1 while 5
        // stays 5.
        int w = config.getShowInterval() > 0 ? config.getShowInterval() : 1;
        this.primaryCache =
                new EventRecords(new EventRecords.Policy.Builder()
                        .name(decrypt_string.decrypt(new int[]{13027, 177, 134, 148, 130, 145, 135}))
                        .enabled(true)
                        .expiry(expiryPolicy)
                        .limit(limitPolicy)
                        .interval(w)
                        .build());

        // 初始化第二层广告缓存
        config = ConfigStore.getSplashConfig();
        // The second store repeats the same steps with the splash configuration.
        expiryPolicy = EventRecords.Policy.Expiry.of(config.getCooldown());
        limitPolicy = EventRecords.Policy.Limit.of(config.getShowLimit());
        w = config.getShowInterval() > 0 ? config.getShowInterval() : 1;
        this.secondaryCache =
                new EventRecords(new EventRecords.Policy.Builder()
                        .name(decrypt_string.decrypt(new int[]{40258, 4, 55, 46, 46}))
                        .enabled(true)
                        .expiry(expiryPolicy)
                        .limit(limitPolicy)
                        .interval(w)
                        .build());
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the lock makes sure only one is created.
     */
    public static AdCacheManager getInstance() {
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns one fixed string when throttled or when the ad has expired, a JSON summary of the
     * cached ad on a hit, and a second fixed string when nothing usable is cached.
     */
    public String getCacheString(boolean isMemoryCache, String adId) {
        // 距上次命中未超过配置的间隔，直接返回
        long value = AppContext.getSettings().getLong(adId);
        String decrypt = decrypt_string.decrypt(new int[]{4963, 82});
        // The per-key interval comes from app settings; with an interval of 5000 and a last hit
        // 3000 ms ago, the call returns early without touching the stores.
        if (value > 0 && System.currentTimeMillis() - lastHitTime < value) {
            return decrypt;
        }

        // 解析广告信息
        AdInfo ad = getCachedAd(isMemoryCache, adId);
        if (ad != null) {
            // 广告已过期，则删除缓存
            if (ad.getLoadTimeStamp() + ad.getAdTimeMs() < System.currentTimeMillis()) {
                deleteCache(isMemoryCache, adId);
                return decrypt;
            }
            // 否则返回广告本体
            JSONObject jsonObject = toJson(ad);
            if (jsonObject != null) {
                // The throttle window restarts only when a JSON result is actually returned.
                lastHitTime = System.currentTimeMillis();
                return jsonObject.toString();
            }
        }
        // Reached when no ad is cached, parsing yields null, or toJson fails.
        return decrypt_string.decrypt(new int[]{63034, 10});
    }

    /**
     * 清理过期缓存
     * <p>
     * 清空两层内存缓存，并删除缓存目录中残留的相关文件
     */
    public void clearExpired() {
        // Both stores are emptied whole, not only their expired entries.
        this.primaryCache.clear();
        this.secondaryCache.clear();
        // The external cache directory is used when the state matches the fixed value or external
        // storage is not removable, and it exists; otherwise the internal cache directory is used.
        String state = ExternalStorage.getExternalStorageState();
        File cacheDir =
                decrypt_string.decrypt(new int[]{7299, 238, 236, 246, 237, 247, 230, 231}).equals(state) || !Environment.isExternalStorageRemovable() ?
                        this.context.getExternalCacheDir() == null ?
                                this.context.getCacheDir() :
                                this.context.getExternalCacheDir() :
                        this.context.getCacheDir();
        if (cacheDir != null) {
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] listFiles = cacheDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        // Only files whose names contain the fixed substring are selected for
                        // deletion.
                        return file != null &&
                                file.getName().contains(decrypt_string.decrypt(new int[]{7330, 208, 199, 213, 195, 208, 198,
                                                253, 212, 203, 198, 199, 205, 253, 193, 195, 193, 202, 199}));
                    }
                });
                if (listFiles != null && listFiles.length > 0) {
                    for (File file : listFiles) {
                        // A failure on one file is swallowed so the remaining files are still
                        // deleted.
                        try {
                            FileUtils.deleteFile(file);
                        } catch (Throwable th) {
                        }
                    }
                }
            }
        }
    }

    /**
     * 选择缓存
     *
     * @param isMemoryCache 是否使用第一层缓存
     * @return EventRecords 内存缓存对象
     */
    private EventRecords selectCache(boolean isMemoryCache) {
        // true selects the first store and false the second.
        return (isMemoryCache) ?
                this.primaryCache :
                this.secondaryCache;
    }

    public synchronized void evictCache(boolean isMemoryCache, String adId) {
        selectCache(isMemoryCache).evict(adId);
    }

    // 查询缓存
    public synchronized AdInfo getCachedAd(boolean isMemoryCache, String adId) {
        // 若无指定广告缓存，直接返回
        EventRecords.Candidate candidate = selectCache(isMemoryCache).get(adId);
        // No candidate under this key means no ad.
        if (candidate == null) {
            return null;
        }

        // Reverses the StringEncoder.encode applied in cacheAd before the JSON is parsed.
        String data = StringEncoder.decode(candidate.data);

        try {
            // 解析广告并记录缓存信息
            AdInfo latestAd = AdInfoParser.parse(new JSONObject(data));
            if (latestAd == null) {
                return null;
            }
            // Each parsed ad is marked ready, given sort order 101, and carries the zone time and
            // record id of the stored candidate.
            latestAd.setAdReady(true);
            latestAd.setSortOrderValue(101);
            latestAd.setZoneTime(candidate.zoneTime);
            latestAd.setRecordId(candidate.recordId);

            // When AdPermissions rejects the ad, it is still returned if reportable, or else only
            // if video info can be obtained or created.
            if (!AdPermissions.isValid(latestAd)) {
                if (AdReportUtils.isReportable(latestAd)) {
                    return latestAd;
                }
                VideoModel videoInfo = VideoAdHelper.getOrCreateVideoInfo(latestAd);
                if (videoInfo == null) {
                    return null;
                }
                return latestAd;
            }

            // An ad that passed the check is dropped when its key ends with the fixed suffix.
            if (!TextUtils.isEmpty(adId) && adId.endsWith(decrypt_string.decrypt(new int[]{10277, 68, 66, 68, 76, 75}))) {
                return null;
            }

            return latestAd;
        } catch (Throwable throwable) {
            return null;
        }
    }

    // 检查缓存是否存在
    public synchronized boolean hasCache(boolean isMemoryCache, String adId) {
        return selectCache(isMemoryCache).contains(adId);
    }

    // 移除缓存
    public synchronized void removeCache(boolean isMemoryCache, String adId) {
        selectCache(isMemoryCache).remove(adId);
    }

    /**
     * Does nothing for a null creative and swallows every failure, so a failed put leaves the
     * store unchanged.
     */
    public synchronized void cacheAd(boolean isMemoryCache, com.bytedance.sdk.openadsdk.api.ad.request.AdRequest request, AdInfo creative, boolean isTrigger) {
        if (creative == null) {
            return;
        }
        try {
            // 准备缓存键和候选数据
            String adId = request.getKey();
            String originalJsonStr = creative.getShareObj().toString();
            String magicSelectedAdStr = StringEncoder.encode(originalJsonStr);
            // The first term counts three-hour blocks since the epoch, so 10,800,000 ms gives
            // 10800 s, 180 min, 3 h and block 1, to which the ad status from AdUtils is added.
            long sum = (System.currentTimeMillis() / 1000L / 60 / 60 / 3) + AdUtils.getAdStatus(creative);
            EventRecords.Candidate candidate =
                    new EventRecords.Candidate(magicSelectedAdStr, creative.getCreateTime(), 1000L * creative.getCreateTimeValue(), creative.getAdVideoInfoObj());

            // 存储数据并更新状态
            EventRecords cache = selectCache(isMemoryCache);
            // The flag passed to the store is the inverse of isTrigger.
            cache.put(adId, candidate, !isTrigger, sum);
        } catch (Throwable throwable) {
        }
    }

    /**
     * An empty key skips saving.
     */
    public void saveAdInfoIfNotEmpty(com.bytedance.sdk.openadsdk.api.ad.request.AdRequest request, String str) {
        if (!TextUtils.isEmpty(str)) {
            saveAdInfo(request, str);
        }
    }

    // 删除缓存
    public void deleteCache(boolean isMemoryCache, String adId) {
        selectCache(isMemoryCache).delete(adId);
    }

    // 存入缓存
    public synchronized void putCachedString(boolean isMemoryCache, String adId, String cacheStr) {
        // Empty key or empty string stores nothing.
        if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(cacheStr)) {
            return;
        }
        selectCache(isMemoryCache).put(adId, cacheStr);
    }

    // 存入缓存
    public synchronized void putCachedStringWithFlag(boolean isMemoryCache, String adId, String cacheStr, boolean flag) {
        // Same guard as putCachedString, with the extra flag passed to the store.
        if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(cacheStr)) {
            return;
        }
        selectCache(isMemoryCache).put(adId, cacheStr, flag);
    }

    // 将对象转换为 JSON
    private JSONObject toJson(AdInfo ad) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put(decrypt_string.decrypt(new int[]{52509, 111, 120, 108, 66, 116, 121}), ad.getConfigJson());
            jsonObj.put(decrypt_string.decrypt(new int[]{52671, 222, 214, 219}), ad.getFixedKey());
            jsonObj.put(decrypt_string.decrypt(new int[]{65468, 223, 213, 216}), ad.getAdKey());
            jsonObj.put(decrypt_string.decrypt(new int[]{48792, 232, 234, 241, 251, 253}), ad.getAppLabel());
            jsonObj.put(decrypt_string.decrypt(new int[]{63350, 27, 23, 2, 19, 4, 31, 23, 26, 41, 29, 19, 15}), ad.getDynamicUrlValue());
            jsonObj.put(decrypt_string.decrypt(new int[]{62332, 15, 35, 15, 25, 18, 24, 35, 8, 15}), ad.getAdTimeMs());
            jsonObj.put(decrypt_string.decrypt(new int[]{19208, 107, 105, 107, 96, 109, 87, 124, 97, 101, 109}), ad.getLoadTimeStamp());
            jsonObj.put(decrypt_string.decrypt(new int[]{15733, 16, 13, 1}), ad.getTemplatePath());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj;
    }

    // 按键存入广告请求信息
    public void saveAdInfo(final com.bytedance.sdk.openadsdk.api.ad.request.AdRequest request, String str) {
        infoStore.putInfo(str, request);
    }

    // 按键读取广告请求信息
    public com.bytedance.sdk.openadsdk.api.ad.request.AdRequest getAdInfo(final String str) {
        return infoStore.getInfo(str);
    }

    /**
     * 缓存的广告有效时长（毫秒）
     */
    public long getCacheDuration() {
        // 10,500,000 ms equals 175 minutes.
        return 10500000L;
    }
}
