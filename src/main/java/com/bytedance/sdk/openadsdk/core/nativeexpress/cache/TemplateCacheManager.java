/*
 * Keeps a size-limited store of template content in NativeExpressCache, where each entry is found
 * by a cache key plus a template URL. preloadTemplate derives the key and entry fields from a
 * TemplateSource and hands the work to a pool task. On that task, dispatchRecord either saves the
 * supplied content directly or downloads it through fetchAndCache. Every save is followed by
 * evictOldEntries, which drops the entries with the oldest update times once the count passes the
 * configured limit. Reads through getCachedValue refresh an entry's update time, so recently used
 * templates are the last to be evicted.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.download.GetRequest;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.settings.TemplateSource;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton whose only field is the instance, so all cached data lives in
 * NativeExpressCache.
 */
public class TemplateCacheManager {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile TemplateCacheManager instance;

    /**
     * Receives either the parsed JSON or an error, and both carry a cache status string. Codes
     * used in this class are 1 for missing inputs, 2 for a body that is not JSON, and 3 for an
     * empty body, an unsuccessful response or a network failure.
     */
    public interface Callback {
        void onSuccess(JSONObject jsonObject, String cacheStatus);

        void onError(int errorCode, String errorInfo, String cacheStatus);
    }

    /**
     * Stamps the entry with the current time and saves it with flag false before trimming, so the
     * new entry is counted when eviction checks the limit.
     */
    private void saveAndTrim(String downloadUrl, String templateUrl,
                             String templateId, String cacheKey, String cacheValue) {
        CacheEntry entry = new CacheEntry();
        entry.setDownloadUrl(downloadUrl).setTemplateId(templateId).setContent(cacheValue).setTemplateUrl(templateUrl).setKey(cacheKey).setUpdateTime(Long.valueOf(System.currentTimeMillis()));
        NativeExpressCache.getInstance().save(entry, false);
        evictOldEntries();
    }

    public static TemplateCacheManager getInstance() {
        // The lock is taken only while the instance is still null, and the second check stops two
        // threads that both passed the first one from creating two instances.
        if (instance == null) {
            synchronized (TemplateCacheManager.class) {
                if (instance == null) {
                    instance = new TemplateCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns without doing anything when params is null or has an empty source id. The key and
     * fields are computed on the caller's thread, while the lookup, save or download run later on
     * a pool task.
     */
    public void preloadTemplate(TemplateSource params, final String templateDir, String templateId) {
        if (params == null) {
            return;
        }

        if (TextUtils.isEmpty(params.getSourceId())) {
            LogUtils.w(
                    com.common.decrypt_string.decrypt(new int[]{51452, 169, 187, 168, 153, 145, 140, 144, 157, 136, 153, 177, 157, 146, 157, 155, 153, 142}),
                    com.common.decrypt_string.decrypt(new int[]{2386, 33, 51, 36, 55, 114, 39, 53, 55, 60, 114, 38, 55, 63, 34, 62, 51, 38, 55, 114, 55, 32, 32, 61, 32, 114, 104, 114, 38, 63, 34, 27, 54, 114, 59, 33, 114, 55, 63, 34, 38, 43}));
            return;
        }

        final String downloadUrl = params.getSourceUrl();
        final String templateUrl = params.getSourceName();
        // The configured template directory replaces templateDir only when templateDir is empty
        // and templateId equals a fixed value; in every other case templateDir is passed on as
        // given, even when it is empty.
        final String finalTemplateId = TextUtils.isEmpty(templateDir)
                && templateId.equals(com.common.decrypt_string.decrypt(new int[]{50202, 123, 126}))
                ? AdConfigManager.getInstance().getTemplateDir()
                : templateDir;
        // The key is templateId, a fixed separator and the source id, so one template id can hold
        // entries for several sources.
        final String cacheKey = templateId + com.common.decrypt_string.decrypt(new int[]{65494, 137}) + params.getSourceId();
        final String cacheValue = params.getSourceType();

        // Storage and network access run on a pool task, submitted with the argument 10, instead
        // of on the calling thread.
        PoolConstants.execute(new CacheTask(com.common.decrypt_string.decrypt(new int[]{57792, 179, 161, 182, 165, 149, 135, 165, 174, 148, 165, 173, 176, 172, 161, 180, 165})) {
            @Override
            public void run() {
                dispatchRecord(cacheKey, downloadUrl, templateUrl, cacheValue, finalTemplateId);
            }
        }, 10);
    }

    /**
     * Counts all stored entries against the limit from settings and, when the count is over it,
     * removes the keys of the entries with the oldest update times.
     */
    private void evictOldEntries() {
        int maxSize = AppContext.getSettings().getTemplateCacheLimit();
        // A limit of zero or below is never applied; 100 is used instead.
        if (maxSize <= 0) {
            maxSize = 100;
        }
        List<CacheEntry> allEntries = NativeExpressCache.getInstance().loadAll();
        // Nothing is removed while the count is at or under the limit. This branch only logs the
        // limit and the current size, counting a null list as 0.
        if (allEntries == null || allEntries.isEmpty() || maxSize >= allEntries.size()) {
            int currentSize = (allEntries != null) ? allEntries.size() : 0;
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(com.common.decrypt_string.decrypt(new int[]{46010, 223, 212, 222, 154, 222, 213, 249, 210, 223, 217, 209, 251, 212, 222, 254, 223, 214, 223, 206, 223, 238, 219, 201, 209, 154, 215, 219, 194, 238, 202, 214, 249, 212, 206, 150, 214, 213, 217, 219, 214, 154, 201, 211, 192, 223}));
            logMessage.append(maxSize);
            logMessage.append(com.common.decrypt_string.decrypt(new int[]{34253, 225, 237, 131, 184, 160, 175, 168, 191, 237, 162, 171, 237, 185, 168, 160, 189, 161, 172, 185, 168, 190, 237, 174, 184, 191, 191, 168, 163, 185, 161, 180, 237, 190, 185, 162, 191, 168, 169}));
            logMessage.append(currentSize);
            LogUtils.i(com.common.decrypt_string.decrypt(new int[]{26255, 218, 200, 219, 234, 226, 255, 227, 238, 251, 234, 194, 238, 225, 238, 232, 234, 253}), logMessage.toString());
            return;
        }
        // Shrink the cache down to about three quarters of its limit
        int excessCount = (int) (allEntries.size() - maxSize * 0.75f);
        // Example: with a limit of 100 and 120 entries, 120 - 75 gives 45 entries to drop, which
        // leaves 75.
        if (excessCount <= 0) {
            return;
        }
        // The TreeMap iterates in ascending update time, so the entries saved or touched least
        // recently are visited first.
        Map<Long, CacheEntry> accessTimeMap = new TreeMap<>();
        for (CacheEntry entry : allEntries) {
            accessTimeMap.put(entry.getUpdateTime(), entry);
        }
        int evictedCount = 0;
        // Removal is requested by cache key rather than by entry, and the set holds each key once.
        Set<String> cacheKeys = new HashSet<>();
        for (Map.Entry<Long, CacheEntry> entryPair : accessTimeMap.entrySet()) {
            if (entryPair != null && evictedCount < excessCount) {
                evictedCount++;
                CacheEntry entryToDelete = entryPair.getValue();
                if (entryToDelete != null) {
                    cacheKeys.add(entryToDelete.getKey());
                }
            }
        }
        removeRecords(cacheKeys);
    }

    /**
     * When an entry already exists for this key and template URL, supplied content overwrites it
     * and nothing is downloaded. Empty content or an empty template URL leaves the existing entry
     * as it is.
     */
    private void dispatchRecord(String cacheKey, String downloadUrl, String templateUrl, String cacheValue, String templateId) {
        CacheEntry existingEntry = findRecord(cacheKey, templateUrl);
        if (existingEntry != null) {
            if (TextUtils.isEmpty(cacheValue)) {
                return;
            } else if (TextUtils.isEmpty(templateUrl)) {
                return;
            } else {
                saveAndTrim(downloadUrl, templateUrl, templateId, cacheKey, cacheValue);
                return;
            }
        }

        // Without supplied content the template has to be downloaded first
        if (TextUtils.isEmpty(cacheValue)) {
            // The callback is null here, so the outcome of the download is not reported to any
            // caller.
            fetchAndCache(downloadUrl, cacheKey, templateUrl, templateId, null);
        } else {
            saveAndTrim(downloadUrl, templateUrl, templateId, cacheKey, cacheValue);
        }
    }

    /**
     * Downloads url asynchronously, stores the body under cacheKey and templateUrl, and then trims
     * the cache. If url, cacheKey or templateUrl is empty, it reports code 1 and returns without
     * sending a request.
     */
    private void fetchAndCache(final String url, final String cacheKey, final String templateUrl, final String templateId, final Callback callback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cacheKey) || TextUtils.isEmpty(templateUrl)) {
            if (callback != null) {
                callback.onError(1, com.common.decrypt_string.decrypt(new int[]{27570, 198, 215, 223, 194, 222, 211, 198, 215, 146, 199, 192, 222, 146, 221, 192, 146, 219, 214, 146, 146, 221, 192, 146, 223, 214, 135, 146, 219, 193, 146, 215, 223, 194, 198, 203}), com.common.decrypt_string.decrypt(new int[]{54194, 220, 215, 198}));
            }
            return;
        }

        GetRequest request = NetworkClient.getInstance().getNetClient().newDownloader();
        request.setUrl(url);
        request.enqueue(new DownloadListener2() {
            @Override
            public void onResponse(BaseRequest baseRequest, ApiResponse apiResponse) {
                // A null response is dropped without saving anything or calling the callback.
                if (apiResponse == null) {
                    return;
                }
                String cacheStatus = com.common.decrypt_string.decrypt(new int[]{6056, 198, 205, 220});
                if (apiResponse.isSuccess()) {
                    String responseValue = apiResponse.getBody();
                    // An empty body is not cached and is reported as code 3.
                    if (TextUtils.isEmpty(responseValue)) {
                        if (callback != null) {
                            String errorInfo = com.common.decrypt_string.decrypt(new int[]{6435, 77, 70, 87, 3, 71, 66, 87, 66, 3, 74, 80, 3, 77, 86, 79, 79});
                            callback.onError(3, errorInfo, cacheStatus);
                        }
                        return;
                    }

                    CacheEntry cacheEntry = new CacheEntry()
                            .setKey(cacheKey).setTemplateUrl(templateUrl).setDownloadUrl(url)
                            .setTemplateId(templateId).setContent(responseValue).setUpdateTime(Long.valueOf(System.currentTimeMillis()));
                    // The body is saved before it is parsed, so content that is not valid JSON
                    // still stays cached; parsing only decides what the callback receives.
                    NativeExpressCache.getInstance().save(cacheEntry, false);
                    TemplateCacheManager.this.evictOldEntries();

                    if (callback != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseValue);
                            callback.onSuccess(jsonObject, cacheStatus);
                        } catch (JSONException e) {
                            String errorInfo = com.common.decrypt_string.decrypt(new int[]{56538, 170, 187, 168, 169, 191, 250, 176, 169, 181, 180, 250, 191, 162, 185, 191, 170, 174, 179, 181, 180, 250, 190, 187, 174, 187, 250, 179, 169}) + responseValue;
                            callback.onError(2, errorInfo, cacheStatus);
                        }
                    }
                } else {
                    // For an unsuccessful response nothing is saved, and code 3 carries the
                    // response code and message.
                    if (callback != null) {
                        String errorInfo = com.common.decrypt_string.decrypt(new int[]{19797, 59, 48, 33, 117, 54, 58, 49, 48, 117, 48, 39, 39, 58, 39, 117, 54, 58, 49, 48, 117, 60, 38, 117})
                                + apiResponse.getCode()
                                + com.common.decrypt_string.decrypt(new int[]{18966, 54, 123, 115, 101, 101, 119, 113, 115, 54, 127, 101, 54})
                                + apiResponse.getMessage();
                        callback.onError(3, errorInfo, cacheStatus);
                    }
                }
            }

            @Override
            public void onFailure(BaseRequest baseRequest, IOException ioException) {
                // On a network failure nothing is saved, and code 3 carries the exception message.
                if (callback != null) {
                    String errorInfo = com.common.decrypt_string.decrypt(new int[]{50264, 54, 61, 44, 120, 61, 42, 42, 55, 42, 120}) + ioException.getMessage();
                    callback.onError(3, errorInfo, com.common.decrypt_string.decrypt(new int[]{14992, 254, 245, 228}));
                }
            }
        });
    }

    /**
     * Returns null for an empty key; otherwise it returns every entry stored under that key.
     */
    public Set<CacheEntry> getRecords(String cacheKey) {
        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }
        return NativeExpressCache.getInstance().getEntries(cacheKey);
    }

    /**
     * Builds the key from prefix, a fixed separator and adId, then looks it up together with
     * urlKey. On a hit it refreshes the entry and returns its content. It returns null on a miss
     * or when urlKey is empty.
     */
    public String getCachedValue(String prefix, String adId, String urlKey) {
        String cacheKey = prefix + com.common.decrypt_string.decrypt(new int[]{17500, 3}) + adId;
        CacheEntry entry = findRecord(cacheKey, urlKey);
        if (entry == null) {
            return null;
        }

        // Refreshing the update time moves the entry to the end of the eviction order.
        touchRecord(entry);
        return entry.getContent();
    }

    private CacheEntry findRecord(String cacheKey, String urlKey) {
        if (TextUtils.isEmpty(cacheKey) || TextUtils.isEmpty(urlKey)) {
            return null;
        }
        return NativeExpressCache.getInstance().getEntry(cacheKey, urlKey);
    }

    /**
     * The new time is set on the entry at once, and it is written back later by a pool task with
     * save flag true, whereas new entries are saved with flag false.
     */
    private void touchRecord(final CacheEntry entry) {
        entry.setUpdateTime(Long.valueOf(System.currentTimeMillis()));
        PoolConstants.execute(new CacheTask(com.common.decrypt_string.decrypt(new int[]{19726, 123, 126, 106, 111, 122, 107, 90, 99, 126, 98, 90, 103, 99, 107})) {
            @Override
            public void run() {
                NativeExpressCache.getInstance().save(entry, true);
            }
        }, 10);
    }

    /**
     * Any Throwable from removeAll is caught and logged at info level, so eviction never throws to
     * its callers.
     */
    public void removeRecords(Set<String> records) {
        try {
            NativeExpressCache.getInstance().removeAll(records);
        } catch (Throwable e) {
            String cacheExpireTime = e.getMessage();
            LogUtils.i(com.common.decrypt_string.decrypt(new int[]{36721, 36, 54, 37, 20, 28, 1, 29, 16, 5, 20, 60, 16, 31, 16, 22, 20, 3}), cacheExpireTime);
        }
    }
}
