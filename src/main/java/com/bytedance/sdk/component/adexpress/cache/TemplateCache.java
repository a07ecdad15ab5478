/*
 * Keeps template records in MaterialCache and fetches missing template details over HTTP.
 * submitTemplate copies a resource's fields onto a background task, which calls the synchronized
 * storeTemplate. That method either saves the record directly or, when its data or hash is
 * missing, downloads a JSON description from the record's url and builds the record from it. Every
 * save is followed by trimCache, which deletes the oldest records once the count passes the
 * configured limit. After storing, TemplateCacheUpdater is asked to update when caching is
 * disabled or the version's resource already exists; storeTemplateWithCallback follows the same
 * path but reports the outcome through a Callback.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.config.ConfigManager;
import com.bytedance.sdk.component.adexpress.template.config.WebViewConfig;
import com.bytedance.sdk.component.adexpress.template.model.CacheEntry;
import com.bytedance.sdk.component.adexpress.template.model.CacheResource;
import com.bytedance.sdk.component.adexpress.util.ThreadUtils;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.download.GetRequest;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 模板缓存管理器 - 管理模板的缓存存储和查询
 * 负责模板缓存的读写操作、按更新时间淘汰旧模板和从网络加载模板信息
 */
public class TemplateCache {

    private static volatile TemplateCache instance;

    private AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Outcome listener for storeTemplateWithCallback; each branch of that method ends in exactly
     * one onSuccess or onFailure call.
     */
    public interface Callback {
        void onSuccess();
        void onFailure();
    }

    private TemplateCache() {
    }

    /**
     * Lazily created singleton; instance is volatile so the double-checked locking below hands
     * other threads a fully constructed object.
     */
    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Performs a blocking HTTP GET through the configured web view config and parses the body as
     * JSON. Returns null when no config is set, the response is null or unsuccessful, the body is
     * null, or the body is not valid JSON; parse errors are printed, not thrown.
     */
    private JSONObject loadJsonFromCache(String url) {
        WebViewConfig manager = ConfigManager.getInstance().getWebViewConfig();
        if (manager == null) {
            return null;
        }

        GetRequest request = manager.createGetRequest();
        request.setUrl(url);
        ApiResponse response = request.execute();

        if (response != null) {
            try {
                if (response.isSuccessful() && response.getBody() != null) {
                    return new JSONObject(response.getBody());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * An empty or null key returns null without querying MaterialCache.
     */
    public CacheEntry getEntry(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return MaterialCache.getInstance().getByKey(key);
    }

    /**
     * Unlike getEntry, the key is passed on unchecked, so empty or null keys are handled by
     * MaterialCache.queryByKey.
     */
    public Set<CacheEntry> getEntries(String key) {
        return MaterialCache.getInstance().queryByKey(key);
    }

    /**
     * Same fetch as loadJsonFromCache, but every failure is reported to the callback before null
     * is returned, so callers must not call onFailure again on a null result.
     */
    private JSONObject loadJsonOrFail(String url, Callback callback) {
        if (ConfigManager.getInstance().getWebViewConfig() == null) {
            callback.onFailure();
            return null;
        }

        GetRequest request = ConfigManager.getInstance().getWebViewConfig().createGetRequest();
        request.setUrl(url);
        ApiResponse response = request.execute();

        if (response != null) {
            try {
                if (response.isSuccessful() && response.getBody() != null) {
                    return new JSONObject(response.getBody());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callback.onFailure();
        return null;
    }

    /**
     * Caps the number of stored records. With a limit of 100 and 120 records, removeCount is
     * (int)(120 - 75) = 45, so the 45 oldest by update time are deleted and 75 remain. While the
     * count is at or below the limit nothing is deleted and the counts are only logged.
     */
    private void trimCache() {
        WebViewConfig manager = ConfigManager.getInstance().getWebViewConfig();
        if (manager == null) {
            return;
        }

        // A zero or negative configured limit falls back to 100.
        int maxCount = manager.getMaxTemplateCount();
        if (maxCount <= 0) {
            maxCount = 100;
        }

        List<CacheEntry> entries = MaterialCache.getInstance().queryAll();
        int total = (entries == null) ? 0 : entries.size();

        if (entries != null && !entries.isEmpty() && maxCount < total) {
            // 按更新时间从旧到新删除，直到剩余约 75% 的上限数量
            Map<Long, CacheEntry> sortedMap = new TreeMap<>();
            for (CacheEntry entry : entries) {
                sortedMap.put(entry.getUpdateTime(), entry);
            }

            int idx = 0;
            Set<String> toDelete = new HashSet<>();
            // The cast truncates the float result; a limit of 10 with 11 records gives (int)(11 -
            // 7.5) = 3, leaving 8.
            int removeCount = (int) (total - (maxCount * 0.75f));

            for (Map.Entry<Long, CacheEntry> e : sortedMap.entrySet()) {
                // Every map entry is visited, but only the first removeCount are counted, and a
                // null record still uses up one of those slots.
                if (e != null && idx < removeCount) {
                    idx++;
                    long ts = e.getKey();
                    CacheEntry ce = e.getValue();
                    if (ce == null) continue;
                    toDelete.add(ce.getId());
                }
            }

            saveTemplateIds(toDelete);
            loading.set(false);
        } else {
            String msg = decrypt_string.decrypt(new int[]{30098, 247, 252, 246, 178, 246, 253, 209, 250, 247, 241, 249, 211, 252, 246, 214, 247, 254, 247, 230, 247, 198, 243, 225, 249, 178, 255, 243, 234, 198, 226, 254, 209, 252, 230, 190, 254, 253, 241, 243, 254, 178, 225, 251, 232, 247})+ maxCount + decrypt_string.decrypt(new int[]{34072, 52, 56, 86, 109, 117, 122, 125, 106, 56, 119, 126, 56, 108, 125, 117, 104, 116, 121, 108, 125, 107, 56, 123, 109, 106, 106, 125, 118, 108, 116, 97, 56, 107, 108, 119, 106, 125, 124}) +
                total;
            LogUtils.debug(decrypt_string.decrypt(new int[]{19896, 236, 213, 200, 212, 252, 209, 222, 222, 245, 217, 214, 217, 223, 221, 202}), msg);
        }
    }

    /**
     * Builds a record stamped with the current time, saves it and trims. The parameters feed the
     * setters in this order: htmlContent becomes the position, key the id, pos the hash, version
     * the url, externalUrl the data and v the version.
     */
    private void saveEntry(String htmlContent, String key, String pos, String version, String externalUrl,
                           String v) {
        CacheEntry entry = new CacheEntry()
                .setPosition(htmlContent)
                .setId(key)
                .setHash(pos)
                .setUrl(version)
                .setData(externalUrl)
                .setVersion(v)
                .setUpdateTime(System.currentTimeMillis());
        MaterialCache.getInstance().save(entry, false);
        trimCache();
    }

    /**
     * Validates on the caller's thread and defers the store to a background task. A null resource
     * or empty id is logged and dropped; an empty pos is replaced by the config's default
     * position, or by a fixed fallback when no config is set.
     */
    public void submitTemplate(CacheResource res, String pos) {
        String tag = decrypt_string.decrypt(new int[]{36990, 42, 19, 14, 18, 58, 23, 24, 24, 51, 31, 16, 31, 25, 27, 12});
        if (res == null) {
            LogUtils.info(tag, decrypt_string.decrypt(new int[]{2401, 18, 0, 23, 4, 53, 4, 12, 17, 13, 0, 21, 4, 65, 4, 19, 19, 14, 19, 91, 65, 21, 17, 13, 40, 15, 7, 14, 65, 92, 92, 65, 15, 20, 13, 13}));
            return;
        }
        final String id = res.id;
        final String url = res.url;
        final String hash = res.hash;
        final String data = res.data;
        final String version = res.version;
        final String defaultPosition = (ConfigManager.getInstance().getWebViewConfig() != null) ? ConfigManager.getInstance().getWebViewConfig().getDefaultPosition() : decrypt_string.decrypt(new int[]{64945});
        final String position = (!TextUtils.isEmpty(pos)) ? pos : defaultPosition;

        if (TextUtils.isEmpty(id)) {
            LogUtils.info(tag, decrypt_string.decrypt(new int[]{32996, 151, 133, 146, 129, 176, 129, 137, 148, 136, 133, 144, 129, 196, 129, 150, 150, 139, 150, 222, 144, 137, 148, 173, 128, 196, 141, 151, 196, 129, 137, 148, 144, 157}));
            return;
        }
        // The fields are captured as finals; runStore then calls the synchronized storeTemplate,
        // so concurrent submissions are stored one at a time.
        ThreadUtils.submit(new CacheTask(decrypt_string.decrypt(new int[]{49280, 243, 225, 246, 229, 212, 229, 237, 240, 236, 225, 244, 229})) {
            @Override
            public void run() {
                TemplateCache.runStore(TemplateCache.this, id, url, hash, data, version, position);
            }
        }, 10);
    }

    /**
     * Reached through runStore with (id, url, hash, data, version, position), so htmlContent holds
     * the id, key the url, pos the hash, version the data, externalUrl the version and v the
     * position. A record already cached under the id is overwritten only when data and hash are
     * both present. A new record missing either is filled from the JSON at its url instead.
     */
    private synchronized void storeTemplate(String htmlContent, String key, String pos,
                                            String version, String externalUrl, String v) {
        if (getEntry(htmlContent) != null) {
            if (TextUtils.isEmpty(version) || TextUtils.isEmpty(pos)) {
                return;
            }
            // The arguments are reordered into saveEntry's layout so the record receives position,
            // id, hash, url, data and version correctly.
            saveEntry(v, htmlContent, pos, key, version, externalUrl);
        } else {
            if (TextUtils.isEmpty(version)) {
                storeFromJson(key, v, htmlContent);
            } else if (TextUtils.isEmpty(pos)) {
                storeFromJson(key, v, htmlContent);
            } else {
                saveEntry(v, htmlContent, pos, key, version, externalUrl);
            }
        }

        // externalUrl carries the resource version here. The early return above skips this step,
        // so an existing record with missing data or hash never triggers an update.
        boolean resourceExists = TemplateCache2.hasResource(externalUrl);
        if (!CacheHelper.isCacheEnabled() || resourceExists) {
            TemplateCacheUpdater.getInstance().update(true);
        }
    }

    /**
     * From storeTemplate, version is the url, htmlContent the position and pos the id. A record is
     * saved only when the fetched JSON has non-empty hash, version and data fields; a failed fetch
     * or a missing field leaves the cache unchanged without any report.
     */
    private void storeFromJson(String version, String htmlContent, String pos) {
        if (TextUtils.isEmpty(version)) {
            return;
        }
        JSONObject json = loadJsonFromCache(version);
        if (json != null) {
            String hash = json.optString(decrypt_string.decrypt(new int[]{49668, 105, 96, 49}));
            String ver = json.optString(decrypt_string.decrypt(new int[]{55495, 177, 162, 181, 180, 174, 168, 169}));
            String data = json.optString(decrypt_string.decrypt(new int[]{20907, 207, 202, 223, 202}));
            if (!TextUtils.isEmpty(hash) && !TextUtils.isEmpty(ver) && !TextUtils.isEmpty(data)) {
                CacheEntry entry = new CacheEntry()
                        .setPosition(htmlContent)
                        .setId(pos)
                        .setHash(hash)
                        .setUrl(version)
                        .setData(data)
                        .setVersion(ver)
                        .setUpdateTime(System.currentTimeMillis());
                MaterialCache.getInstance().save(entry, false);
                trimCache();
                // This checks the version read from the JSON, whereas storeTemplate checks the
                // submitted version.
                if (TemplateCache2.hasResource(ver)) {
                    entry.setVersion(ver);
                    TemplateCacheUpdater.getInstance().update(true);
                }
            }
        }
    }

    /**
     * Public variant of storeTemplate with the same argument layout and branches. An existing
     * record with missing data or hash counts as success without saving. The callback fires before
     * the updater check below, so the caller is notified before any update starts.
     */
    public synchronized void storeTemplateWithCallback(String htmlContent, String key, String pos,
                                                       String version, String externalUrl, String v,
                                                       Callback cb) {
        if (getEntry(htmlContent) != null) {
            if (TextUtils.isEmpty(version) || TextUtils.isEmpty(pos)) {
                cb.onSuccess();
                return;
            }
            saveEntry(v, htmlContent, pos, key, version, externalUrl);
            cb.onSuccess();
        } else {
            if (TextUtils.isEmpty(version)) {
                storeFromJsonWithCallback(key, v, htmlContent, cb);
            } else if (TextUtils.isEmpty(pos)) {
                storeFromJsonWithCallback(key, v, htmlContent, cb);
            } else {
                saveEntry(v, htmlContent, pos, key, version, externalUrl);
                cb.onSuccess();
            }
        }

        boolean resourceExists = TemplateCache2.hasResource(externalUrl);
        if (!CacheHelper.isCacheEnabled() || resourceExists) {
            TemplateCacheUpdater.getInstance().update(true);
        }
    }

    /**
     * A null JSON needs no call here, because loadJsonOrFail has already reported that failure.
     */
    private void storeFromJsonWithCallback(String version, String htmlContent, String pos, Callback cb) {
        if (TextUtils.isEmpty(version)) {
            cb.onFailure();
            return;
        }
        JSONObject json = loadJsonOrFail(version, cb);
        if (json != null) {
            String hash = json.optString(decrypt_string.decrypt(new int[]{63137, 204, 197, 148}));
            String ver = json.optString(decrypt_string.decrypt(new int[]{17758, 40, 59, 44, 45, 55, 49, 48}));
            String data = json.optString(decrypt_string.decrypt(new int[]{8099, 199, 194, 215, 194}));
            if (!TextUtils.isEmpty(hash) && !TextUtils.isEmpty(ver) && !TextUtils.isEmpty(data)) {
                CacheEntry entry = new CacheEntry()
                        .setPosition(htmlContent)
                        .setId(pos)
                        .setHash(hash)
                        .setUrl(version)
                        .setData(data)
                        .setVersion(ver)
                        .setUpdateTime(System.currentTimeMillis());
                // Fails without saving when ConfigManager has no delegate.
                if (entry == null || ConfigManager.getInstance().getDelegate() == null) {
                    cb.onFailure();
                    return;
                }
                // The id comes from pos; an empty id is reported as failure, not stored.
                if (TextUtils.isEmpty(entry.getId())) {
                    cb.onFailure();
                    return;
                }
                MaterialCache.getInstance().save(entry, false);
                trimCache();
                if (TemplateCache2.hasResource(ver)) {
                    entry.setVersion(ver);
                    TemplateCacheUpdater.getInstance().update(true);
                }
                cb.onSuccess();
            } else {
                cb.onFailure();
            }
        }
    }

    /**
     * Deletes the records with the given ids from MaterialCache. Any Throwable is caught and only
     * its message is logged, so trimCache never fails because of a delete.
     */
    public void saveTemplateIds(Set<String> keysToDelete) {
        try {
            MaterialCache.getInstance().deleteByKeys(keysToDelete);
        } catch (Throwable e) {
            String msg = e.getMessage();
            LogUtils.debug(decrypt_string.decrypt(new int[]{26380, 88, 97, 124, 96, 72, 101, 106, 106, 65, 109, 98, 109, 107, 105, 126}), msg);
        }
    }

    /**
     * Static bridge for the submitTemplate task; it forwards its arguments in order, so
     * storeTemplate receives the id first and the position last.
     */
    public static void runStore(TemplateCache cache, String id, String url, String hash, String data, String version, String position) {
        cache.storeTemplate(id, url, hash, data, version, position);
    }
}
