/*
 * Keeps one process-wide map of cache records keyed by file name, restored from a stored JSON
 * string when the singleton is built and rewritten after each processing pass. scheduleLoad
 * flattens item arrays out of a config object, and 20 s later on a handler processItems merges
 * them under the lock. It drops expired records and the oldest ones above the configured maximum,
 * downloads files that are missing or empty, persists the map and deletes evicted files. After
 * unlocking, files in the cache root that no record claims are removed. pendingFiles, cleared by
 * the download callbacks under the same lock, stops a second download of a file still in flight.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.HttpClient;
import com.bytedance.sdk.component.network.listener.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.download.ResumableDownload;
import com.bytedance.sdk.component.utils.DownloadRecordManager;
import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppSdk;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheManager2 {

    /**
     * Keyed by file name, so a later record with the same name replaces an earlier one; changed
     * under lock in processItems.
     */
    private Map<String, CacheItem> entries = new HashMap<>();
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Hashes of files whose download is in flight: added in downloadMissing and removed by either
     * download callback through removePending.
     */
    private Set<String> pendingFiles = new HashSet<>();

    // 移出过期项以及超出上限的项，返回待删除的集合
    private Map<String, CacheItem> collectEvictable() {
        // Expired records leave entries through the iterator, which avoids a
        // ConcurrentModificationException, and go straight into the result; the rest are gathered
        // in list as eviction candidates.
        Map<String, CacheItem> map = new HashMap<>();
        List<CacheItem> list = new ArrayList<>();
        Iterator<Map.Entry<String, CacheItem>> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CacheItem> next = it.next();
            CacheItem item2 = next.getValue();
            if (item2.isExpired()) {
                map.put(next.getKey(), next.getValue());
                it.remove();
            } else {
                list.add(item2);
            }
        }
        int n2 = AppContext.getSettings().getMaxCacheCount();
        StringBuilder msg = new StringBuilder();
        msg.append(decrypt_string.decrypt(new int[]{1427, 224, 246, 231, 231, 250, 253, 244, 179, 253, 230, 254, 169}));
        msg.append(n2);
        LogUtils.debug(decrypt_string.decrypt(new int[]{46320, 178, 130, 145, 158, 148, 166, 153, 148, 149, 159, 179, 145, 147, 152, 149, 189, 145, 158, 145, 151, 149, 130}), msg.toString());
        // Counted after expired records are gone, so entries and list have the same size. Example:
        // limit 10, 14 records with 2 expired leaves 12, so the 2 oldest by createTime are evicted
        // too.
        int currentSize = entries.size();
        int surplusSize = currentSize - n2;
        if (surplusSize > 0) {
            Collections.sort(list, new Comparator<CacheItem>() {

                @Override
                public int compare(CacheItem o1, CacheItem o2) {
                    return compareItems(o1, o2);
                }

                private int compareItems(CacheItem p1, CacheItem p2) {
                    int sortFlag;
                    long tmpDiff;
                    // Orders by createTime ascending. Equal times fall back to file modification
                    // time ascending, which reads the disk on every tie.
                    long mTimeDiff = p1.getCreateTime() - p2.getCreateTime();
                    if (mTimeDiff != 0) {
                        tmpDiff = mTimeDiff;
                    } else {
                        String cacheFolder = CachePaths.getCacheRootPath();
                        long timeDiff2 = p1.getFileLastModified(cacheFolder) - p2.getFileLastModified(cacheFolder);
                        tmpDiff = timeDiff2;
                    }
                    // Long.signum turns the long difference into -1, 0 or 1, avoiding the overflow
                    // a plain int cast of a large difference could cause.
                    sortFlag = Long.signum(tmpDiff);
                    return sortFlag;
                }
            });
            for (int i2 = 0; i2 < surplusSize; i2++) {
                CacheItem item = list.get(i2);
                entries.remove(item.getFileName());
                map.put(item.getFileName(), item);
            }
        }
        return map;
    }

    /**
     * Deletes each evicted record's file from the cache root and only logs the result; a file that
     * fails to delete is no longer in entries, so a later orphan cleanup may remove it.
     */
    private void delete(Map<String, CacheItem> hashMap3) {
        for (String key : hashMap3.keySet()) {
            CacheItem cacheItem = hashMap3.get(key);
            boolean deleteSuccess = cacheItem.deleteFile(CachePaths.getCacheRootPath());
            String logMsg = decrypt_string.decrypt(new int[]{28635, 175, 169, 162, 251, 191, 190, 183, 190, 175, 190, 225, 251}) + cacheItem.getFileName() + decrypt_string.decrypt(new int[]{15165, 29, 17, 79, 88, 78, 72, 81, 73, 29}) + deleteSuccess;
            LogUtils.debug(decrypt_string.decrypt(new int[]{22877, 31, 47, 60, 51, 57, 11, 52, 57, 56, 50, 30, 60, 62, 53, 56, 16, 60, 51, 60, 58, 56, 47}), logMsg);
        }
    }

    /**
     * Flattens nested arrays: an outer array [{inner:[a,b]},{inner:[c]}] gives [a,b,c]. Elements
     * that are not objects or lack the inner array are skipped, and a missing outer array yields
     * an empty array, so the result is never null.
     */
    private JSONArray parseItems(JSONObject object) {
        JSONArray result;
        JSONArray array = object.optJSONArray(decrypt_string.decrypt(new int[]{26931, 80, 65, 86, 82, 71, 90, 69, 86, 64}));
        if (array == null) {
            result = new JSONArray();
        } else {
            JSONArray newItems = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry == null) continue;
                JSONArray entryItems = entry.optJSONArray(decrypt_string.decrypt(new int[]{34616, 72, 74, 93, 91, 89, 91, 80, 93, 103, 90, 74, 89, 86, 92, 103, 78, 81, 92, 93, 87}));
                if (entryItems == null) continue;
                for (int item = 0; item < entryItems.length(); item++) {
                    newItems.put(entryItems.opt(item));
                }
            }
            result = newItems;
        }
        return result;
    }

    /**
     * Static bridge that lets the download listener clear a pending mark on the given manager.
     */
    public static void releasePending(CacheManager2 manager2, String pendingFile) {
        manager2.removePending(pendingFile);
    }

    /**
     * Writes every current record as one JSON array string into app storage under the key the
     * constructor reads back, so the stored list follows the last processed state.
     */
    private void persist() {
        JSONArray jsonArray = new JSONArray();
        for (String key : entries.keySet()) {
            CacheItem cacheItem = entries.get(key);
            if (cacheItem == null) continue;
            jsonArray.put(cacheItem.toJson());
        }
        String array2 = jsonArray.toString();
        AppSdk.getInstance().putString(decrypt_string.decrypt(new int[]{36346, 137, 158, 145, 165, 152, 136, 155, 148, 158, 165, 140, 147, 158, 159, 149, 165, 153, 155, 146, 153, 159}), array2);
        String logMsg = decrypt_string.decrypt(new int[]{3982, 253, 239, 248, 235, 174, 248, 231, 234, 235, 225, 174, 237, 239, 237, 230, 235, 180}) + array2;
        LogUtils.debug(decrypt_string.decrypt(new int[]{45133, 15, 63, 44, 35, 41, 27, 36, 41, 40, 34, 14, 44, 46, 37, 40, 0, 44, 35, 44, 42, 40, 63}), logMsg);
    }

    private HttpClient getDownloader() {
        return NetworkClient.getInstance().getHttpClient();
    }

    /**
     * Restores records saved by persist. An empty stored value leaves the map empty; a parse error
     * stops the loop but keeps records already added, and addEntry skips elements that are not
     * objects.
     */
    private CacheManager2() {
        String cacheData = AppSdk.getInstance().getString(decrypt_string.decrypt(new int[]{33420, 255, 232, 231, 211, 238, 254, 237, 226, 232, 211, 250, 229, 232, 233, 227, 211, 239, 237, 228, 239, 233}), decrypt_string.decrypt(new int[]{37471}));
        if (TextUtils.isEmpty(cacheData)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(cacheData);
            for (int i2 = 0; i2 < array.length(); i2++) {
                addEntry(array.optJSONObject(i2));
            }
        } catch (Throwable ignored) {
            // intentionally left empty
        }
    }

    public static void processItemsOf(CacheManager2 manager2, JSONArray jSONArray) {
        manager2.processItems(jSONArray);
    }

    private void addEntry(JSONObject jsonObject) {
        if (jsonObject != null) {
            CacheItem item = new CacheItem(jsonObject);
            entries.put(item.getFileName(), item);
        }
    }

    /**
     * The holder class is initialised by the JVM on first use, so the instance, with its read of
     * stored records, is created lazily and once.
     */
    public static CacheManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Parsing happens on the caller's thread and an empty result schedules nothing; otherwise
     * processing runs 20000 ms later on the DownloadRecordManager handler, and each call schedules
     * its own pass.
     */
    public void scheduleLoad(JSONObject item) {
        final JSONArray mtItems = parseItems(item);
        if (mtItems == null || mtItems.length() == 0) {
            return;
        }
        DownloadRecordManager.getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                StringBuilder mt = new StringBuilder();
                mt.append(decrypt_string.decrypt(new int[]{36203, 4, 5, 57, 14, 8, 14, 2, 29, 14, 15, 37, 14, 28, 41, 25, 10, 5, 15, 40, 10, 8, 3, 14, 75, 24, 31, 10, 25, 31, 81}));
                mt.append(mtItems.length());
                LogUtils.debug(decrypt_string.decrypt(new int[]{63416, 250, 202, 217, 214, 220, 238, 209, 220, 221, 215, 251, 217, 219, 208, 221, 245, 217, 214, 217, 223, 221, 202}), mt.toString());
                CacheManager2.processItemsOf(CacheManager2.this, mtItems);
            }
        }, 20000);
    }

    /**
     * Inside the lock, new records are merged first, eviction runs before downloads so evicted
     * records are not fetched, the reduced map is persisted, and only then are evicted files
     * deleted. Orphan cleanup runs after unlocking with the count of missing files; if a step
     * throws, the lock is still released but cleanup is skipped.
     */
    private void processItems(JSONArray jSONArray) {
        int count = 0;
        try {
            lock.lock();
            int length = jSONArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                JSONObject obj = jSONArray.optJSONObject(i2);
                addEntry(obj);
            }
            Map<String, CacheItem> hashMap = collectEvictable();
            count = downloadMissing();
            persist();
            delete(hashMap);
        } finally {
            lock.unlock();
        }
        cleanupOrphanFiles(count);
    }

    // 为本地缺失的缓存文件发起下载，返回缺失数量
    private int downloadMissing() {
        // Each record's file is rootPath/urlHash, and one present with nonzero length is skipped.
        // A missing or empty file counts toward the returned total even when its download is
        // already pending, but a new download starts only when its hash is not in pendingFiles.
        int missingTasks = 0;
        for (String k : entries.keySet()) {
            CacheItem item = entries.get(k);
            VideoTask task = createDownloadTask(item);
            if (task == null) {
                continue;
            }
            // createDownloadTask sets the key to the cache root path, so key here is the
            // directory.
            String key = task.getKey();
            String urlHash = task.getUrlHash();
            String playUrl = task.getPlayUrl();
            File file = new File(key, urlHash);
            if (!isWithin(key, file)) {
                continue;
            }
            boolean exists = file.exists();
            String string1Tag = decrypt_string.decrypt(new int[]{49772, 46, 30, 13, 2, 8, 58, 5, 8, 9, 3, 47, 13, 15, 4, 9, 33, 13, 2, 13, 11, 9, 30});
            if (exists && file.length() > 0) {
                LogUtils.debug(string1Tag, decrypt_string.decrypt(new int[]{14452, 84, 18, 29, 24, 17, 84, 78}) + urlHash + decrypt_string.decrypt(new int[]{57656, 24, 93, 64, 81, 75, 76, 25}));
                continue;
            }
            missingTasks++;
            if (pendingFiles.contains(urlHash)) {
                LogUtils.warn(string1Tag, decrypt_string.decrypt(new int[]{54866, 114, 38, 51, 33, 57, 114, 104}) + urlHash + decrypt_string.decrypt(new int[]{11609, 121, 48, 42, 121, 43, 44, 55, 55, 48, 55, 62, 120}));
                continue;
            }
            pendingFiles.add(urlHash);
            downloadFile(playUrl, key, urlHash);
        }
        return missingTasks;
    }

    /**
     * Runs only when the directory holds more files than the limit minus the missing count; with
     * limit 10 and 3 missing it needs more than 7 files. Any file whose stripped name is not a
     * record key is then deleted.
     */
    private void cleanupOrphanFiles(int mt) {
        File[] listFiles = new File(CachePaths.getCacheRootPath()).listFiles();
        int mm = AppContext.getSettings().getMaxCacheCount();
        int n2 = mm - mt;
        // listFiles returns null when the root is not a directory or cannot be read, which skips
        // cleanup.
        if (listFiles != null && listFiles.length > n2) {
            for (int i2 = 0; i2 < listFiles.length; i2++) {
                String fileName = keyFromFile(listFiles[i2]);
                if (entries.containsKey(fileName) || !listFiles[i2].exists()) continue;
                listFiles[i2].delete();
                String msg = decrypt_string.decrypt(new int[]{20807, 35, 34, 43, 34, 51, 34, 103, 41, 40, 51, 103, 41, 34, 34, 35, 125}) + fileName;
                LogUtils.error(decrypt_string.decrypt(new int[]{63486, 188, 140, 159, 144, 154, 168, 151, 154, 155, 145, 189, 159, 157, 150, 155, 179, 159, 144, 159, 153, 155, 140}), msg);
            }
        }
    }

    private static boolean isWithin(String dir, File file) {
        try {
            String base = new File(dir, ".").getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private String keyFromFile(File f) {
        // Drops everything from the last occurrence of a fixed marker so the name can be matched
        // against record keys; names without the marker are returned whole.
        String name = f.getName();
        int k = name.lastIndexOf(decrypt_string.decrypt(new int[]{19076, 170}));
        return k != -1 ? name.substring(0, k) : name;
    }

    /**
     * Starts a resumable download of playUrl into dir/fileName; both callbacks clear the pending
     * mark, so a file still missing gets another download on a later pass.
     */
    private void downloadFile(String playUrl, String dir, String fileName) {
        ResumableDownload mo = getDownloader().newStreamer();
        String url = playUrl;
        mo.setUrl(url);
        mo.setFilePaths(dir, fileName);
        mo.download(new DownloadListener2() {
            @Override
            public void onResponse(BaseRequest request, ApiResponse apiResponse) {
                // Releases the pending mark whatever the response code; the code is only logged.
                String string1 = decrypt_string.decrypt(new int[]{536, 124, 119, 111, 118, 116, 119, 121, 124, 56}) + playUrl + decrypt_string.decrypt(new int[]{60663, 215, 145, 158, 153, 158, 132, 159, 205, 215, 148, 152, 147, 146, 215, 202, 215}) + apiResponse.getCode();
                LogUtils.debug(decrypt_string.decrypt(new int[]{22246, 164, 148, 135, 136, 130, 176, 143, 130, 131, 137, 165, 135, 133, 142, 131, 171, 135, 136, 135, 129, 131, 148}), string1);
                CacheManager2.releasePending(CacheManager2.this, fileName);
            }

            @Override
            public void onFailure(BaseRequest request, IOException ioException) {
                String string1 = decrypt_string.decrypt(new int[]{24462, 234, 225, 249, 224, 226, 225, 239, 234, 174}) + playUrl + decrypt_string.decrypt(new int[]{47050, 234, 172, 171, 163, 166, 175, 174, 240, 234}) + ioException;
                LogUtils.error(decrypt_string.decrypt(new int[]{3654, 4, 52, 39, 40, 34, 16, 47, 34, 35, 41, 5, 39, 37, 46, 35, 11, 39, 40, 39, 33, 35, 52}), string1);
                CacheManager2.releasePending(CacheManager2.this, fileName);
            }
        });
    }

    /**
     * Takes the same lock as processItems, so a callback waits for a running pass to finish before
     * clearing its mark.
     */
    private void removePending(String f) {
        try {
            lock.lock();
            pendingFiles.remove(f);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null only for a null record. When the record has no file name, the hash of its URL
     * names the file on disk instead of the record key.
     */
    private VideoTask createDownloadTask(CacheItem item) {
        if (item == null) {
            return null;
        } else {
            String url = item.getUrl();
            String url2 = item.getFileName();
            if (TextUtils.isEmpty(url2)) {
                url2 = EncodingUtils.hash(url);
            }
            VideoModel mode = new VideoModel();
            mode.setUrl(url);
            mode.setUrlHash(url2);
            mode.setLoadState(0);
            VideoTask mt = new VideoTask(CachePaths.getCacheRootPath(), mode, mode, 0, 0);
            mt.setKey(CachePaths.getCacheRootPath());
            return mt;
        }
    }

    public static final class SingletonHolder {

        private static final CacheManager2 CACHE_MANAGER2_INSTANCE = new CacheManager2();

        public static CacheManager2 getInstance() {
            return CACHE_MANAGER2_INSTANCE;
        }
    }
}
