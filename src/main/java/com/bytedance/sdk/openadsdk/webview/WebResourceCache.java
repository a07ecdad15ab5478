/*
 * Intercepts WebView requests, re-fetches them through the SDK's HTTP client, gives one copy of
 * each body back to the WebView and, through subclass callbacks, stores the content in memory or
 * as files under a per-instance directory. When load() runs, the stored content and a JSON of
 * request parameters are packed into one zip, checked against size and memory limits, and posted
 * with retries; afterwards the directories are deleted and stats are reported. Interception stops
 * once loading starts, once a matching page start is seen, or once this cacheId sits in the static
 * failedTags deque. instanceCount is shared by all instances, and the last instance to clean up
 * removes the shared root directory.
 */
package com.bytedance.sdk.openadsdk.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.http.request.Headers;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.MediaType;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestBody;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoUtils;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.nb.fileio.FileUtil2;
import com.bytedance.sdk.openadsdk.nb.fileio.ZipUtil;
import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the hooks declared at the end: onStart, onRequest, onCacheWrite, reportStats,
 * onResponseCached and isCacheable, plus an optional isEnabled override.
 */
public abstract class WebResourceCache {

    /**
     * Built lazily and kept by getCachePath as the root directory plus cacheId, so each instance
     * writes into its own subfolder.
     */
    private String cachePath;
    /**
     * Static, so it is shared by every instance; loadResource empties it before pushing an id, so
     * it holds at most one cacheId. An id found here makes load() only clean up and makes
     * shouldInterceptRequest pass every request through.
     */
    private static final ConcurrentLinkedDeque<String> failedTags = new ConcurrentLinkedDeque<>();

    /**
     * Set by compareAndSet in load(), so only one load task is queued while it is true.
     */
    public AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Set at the start of the load task; shouldInterceptRequest returns the original response once
     * this is true, so nothing is captured while the zip is being built.
     */
    public AtomicBoolean isLoaded = new AtomicBoolean(false);

    /**
     * In memory mode the outer key is the media subtype from cacheInMemory, plus one entry keyed
     * by the params file name added by loadResource; each inner map goes from file name to bytes
     * and is zipped as a whole.
     */
    private HashMap<String, HashMap<String, byte[]>> memoryCache; //缓存数据
    private String baseUrl;

    /**
     * Tasks wrapped by submitTask also lock this object, so those tasks run one at a time for each
     * executor object.
     */
    public final ExecutorService executor; //线程池
    public WebCacheOwner host; //持有的owner
    public JSONObject params; //请求参数
    private String cacheId; //缓存ID
    /**
     * Replaced by the ver argument in the constructor before it is written into params.
     */
    public String sessionKey = decrypt_string.decrypt(new int[]{52351});
    private final String logTag = decrypt_string.decrypt(new int[]{11300, 77, 74, 64, 65, 92, 123, 71, 65, 74, 87, 75, 86, 87, 76, 77, 84, 10, 78, 87, 75, 74});
    private long startTimeMillis; //开始时间
    /**
     * Raised by onPageStarted and never lowered in this class, so one matching page start turns
     * off interception for the rest of this instance's life.
     */
    private AtomicInteger failureCount = new AtomicInteger(0); //大于0后不再拦截请求
    //构造方法
    public WebResourceCache(WebCacheOwner objImpl, String cachedId, String loadedBaseUrl, String sourcePage, String ver) {
        this.memoryCache = new HashMap<>();
        this.executor = PoolConstants.getExecutor();
        this.host = objImpl;
        this.cacheId = cachedId;
        this.sessionKey = ver;
        this.baseUrl = loadedBaseUrl;
        // Filled once at construction; the network type and timestamp below are therefore captured
        // at construction time, not at upload time.
        params = new JSONObject();
        try {
            params.putOpt(decrypt_string.decrypt(new int[]{24334, 98, 97, 105, 81, 107, 118, 122, 124, 111}), sourcePage);
            params.putOpt(decrypt_string.decrypt(new int[]{8656, 179, 185, 180}), cachedId);
            params.putOpt(decrypt_string.decrypt(new int[]{34119, 38, 36}), ConnectionUtils.getNetworkType(AppContext.getContext()));
            params.putOpt(decrypt_string.decrypt(new int[]{31481, 139, 156, 138, 150, 140, 139, 154, 156, 166, 141, 128, 137, 156}), decrypt_string.decrypt(new int[]{29214, 107, 112, 119, 113, 112}));
            params.putOpt(decrypt_string.decrypt(new int[]{21794, 67, 82, 82, 125, 76, 67, 79, 71}), AdConfigManager.getInstance().getAppName());
            params.putOpt(decrypt_string.decrypt(new int[]{47267, 194, 211, 211, 252, 202, 199}), AdConfigManager.getInstance().getAppId());
            params.putOpt(decrypt_string.decrypt(new int[]{5561, 216, 201, 201, 230, 207, 220, 203, 202, 208, 214, 215}), AppInfoUtils.getAdSource());
            params.putOpt(decrypt_string.decrypt(new int[]{7116, 191, 168, 167, 147, 186, 169, 190, 191, 165, 163, 162}), SdkConstants.SDK_VERSION);
            params.putOpt(decrypt_string.decrypt(new int[]{30847, 15, 19, 10, 24, 22, 17, 32, 9, 26, 13, 12, 22, 16, 17}), decrypt_string.decrypt(new int[]{21328, 102, 126, 100, 126, 99, 126, 96}));
            // Whole seconds: for example 1,700,000,000,123 ms divides to 1,700,000,000.
            params.putOpt(decrypt_string.decrypt(new int[]{41767, 83, 84}), System.currentTimeMillis() / 1000);
            params.putOpt(decrypt_string.decrypt(new int[]{3590, 118, 106, 103, 114, 96, 105, 116, 107}), decrypt_string.decrypt(new int[]{923, 218, 245, 255, 233, 244, 242, 255}));
            params.putOpt(decrypt_string.decrypt(new int[]{24952, 28, 29, 14, 17, 27, 29, 39, 17, 28}), AppInfo.getAppVersion());
            params.putOpt(decrypt_string.decrypt(new int[]{37400, 111, 125, 122, 71, 109, 106, 116}), sessionKey);
        } catch (JSONException e) {
            // A failed put leaves params partly filled; construction still continues.
            e.printStackTrace();
        }
        // Paired with the decrement in clearCacheEntry; when the count returns to zero, the shared
        // root directory is deleted.
        instanceCount.incrementAndGet();
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers have run.
        onCacheWrite(cachedId, loadedBaseUrl);
    }

    //将响应数据写入缓存目录中的文件
    private void saveResponse(Context context, String key, WebResourceRequest webRequestPlaceholder, WebResourceResponse offlineResponse, MediaType mediaType, Map<String, Object> map) {
        String tag = decrypt_string.decrypt(new int[]{21673, 222, 204, 203, 197, 217});
        try {
            // With the bridge unsupported nothing is written and onResponseCached is not called.
            if (!WebBridgeHandler.isSupported()) {
                return;
            }
            // The per-instance directory; in disk mode loadResource later zips this whole folder.
            String dirPath = getCachePath(context);
            String url = webRequestPlaceholder.getUrl().toString();
            String subtype = mediaType.subtype();
            // One specific subtype value is replaced by a shorter fixed one, so the file extension
            // differs from the raw subtype; cacheInMemory applies the same rule.
            if (TextUtils.equals(subtype.toLowerCase(), decrypt_string.decrypt(new int[]{31790, 68, 79, 88, 79, 93, 77, 92, 71, 94, 90}))) {
                subtype = decrypt_string.decrypt(new int[]{36772, 206, 215});
            }
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is the MD5 of the full URL plus a separator and the subtype, so fetching
            // the same URL again with the same subtype targets the same file.
            String fileName = EncodingUtils.md5(url) + decrypt_string.decrypt(new int[]{28486, 104}) + subtype;
            File file = new File(dirPath, fileName);
            // An existing file is recreated empty so no earlier content remains before the new
            // write.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{19, 117, 122, 127, 118, 41}) + file.getAbsolutePath() + decrypt_string.decrypt(new int[]{32859, 123, 123}) + AppContext.getSettings().getMaxCacheSizeMb());
            // The size limit from settings is handed to FileUtil2; onResponseCached is reported
            // only when the save returns true, with the file name passed as the hash.
            if (FileUtil2.saveStreamToFile(offlineResponse.getData(), dirPath, fileName, AppContext.getSettings().getMaxCacheSizeMb())) {
                onResponseCached(params, key, mediaType, fileName, url, webRequestPlaceholder.getRequestHeaders(), map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(tag, e.getMessage());
        }
    }

    //缓存目录最近3秒内未修改时删除
    public static void cleanStaleCache(Context context) {
        // Works on the shared root, not on one instance's folder.
        try {
            File cacheDir = new File(getCacheDirPath(context));
            // File.lastModified returns 0 for a missing path, so a missing folder gets past the
            // age check and is then stopped by the exists check below.
            long lastModified = cacheDir.lastModified();
            // The folder is kept if touched within 3000 ms: modified 2500 ms ago it stays, 3500 ms
            // ago it is deleted.
            if (System.currentTimeMillis() - lastModified <= 3000L) {
                return;
            }
            if (!cacheDir.exists()) {
                return;
            }
            LogUtils.d(decrypt_string.decrypt(new int[]{3569, 134, 148, 147, 157, 129}), decrypt_string.decrypt(new int[]{48973, 46, 44, 46, 37, 40, 109, 40, 53, 36, 62, 57}));
            FileUtil2.deleteDirectory(getCacheDirPath(context));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //开始加载
    public void load() {
        LogUtils.d(decrypt_string.decrypt(new int[]{39709, 106, 120, 127, 113, 109}), decrypt_string.decrypt(new int[]{64338, 54, 55, 33, 38, 32, 61, 43}));
        // The early path passes the root directory as the folder to delete and -1 for both stats
        // values; clearCacheEntry still decrements instanceCount and calls reportStats.
        if (failedTags.contains(cacheId)) {
            clearCacheEntry(null, getCacheDirPath(AppContext.getContext()), AppContext.getContext(), -1, -1);
            return;
        }

        // A second load() while a task is pending or running does nothing.
        if (isLoading.compareAndSet(false, true)) {
            submitTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Set before the work starts so interception stops before the zip is
                        // assembled.
                        isLoaded.set(true);
                        loadResource();
                        isLoading.set(false);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        }
    }

    //加载资源
    public void loadResource() {
        // Used as the start time passed to reportStats in clearCacheEntry.
        startTimeMillis = System.currentTimeMillis();
        Context context = AppContext.getContext(); //获取Context上下文

        String cacheDir = getCachePath(context); //获取缓存文件夹
        // The base method returns false; when a subclass returns true, the method ends here before
        // any cleanup or stats call.
        if (isEnabled()) {
            return;
        }
        int wifiOnly = AppContext.getSettings().getWifiOnlyFlag();
        String tag = decrypt_string.decrypt(new int[]{61372, 203, 217, 222, 208, 204});
        // A flag of 1 means upload only on Wi-Fi; on any other connection the cache is discarded
        // and stats are reported with -1 values.
        if (wifiOnly == 1) {
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{42324, 105, 105, 105, 105, 105, 59, 58, 56, 45, 116, 35, 61, 50, 61, 116, 55, 53, 55, 60, 49, 116, 53, 54, 53, 58, 48, 59, 58, 105, 105, 105, 105, 105, 105, 116, 101}));
            if (!ConnectionUtils.isWifi(context)) {
                clearCacheEntry(null, getCacheDirPath(context), context, -1, -1);
                return;
            }
        }
        if (!WebBridgeHandler.isSupported()) {
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        // Heap still obtainable: max minus allocated plus unused; with max 256 MB, total 100 MB
        // and free 20 MB this gives 176 MB.
        long freeMemory = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
        File readFile = null;
        long fileSize = 0;
        try {
            String body = params.toString(); //请求参数
            byte[] paramBytes = body.getBytes(StandardCharsets.UTF_8);
            int libVersion = AppContext.getSettings().getCacheMode(); //缓存模式，1为内存
            // Fixed entry name under which the params JSON goes into the zip in both modes.
            String filePath = decrypt_string.decrypt(new int[]{33042, 123, 124, 118, 119, 106, 77, 113, 119, 124, 97, 125, 96, 97, 122, 123, 98, 60, 120, 97, 125, 124});

            // In disk mode the JSON is written as a file inside the per-instance folder so the
            // folder zip below includes it; a failed write ends the run through
            // CacheException(false).
            if (libVersion != 1) {
                boolean saveFileResult = FileUtil2.saveStreamToFile(new ByteArrayInputStream(paramBytes), cacheDir, filePath, Integer.MIN_VALUE);

                if (!saveFileResult) {
                    throw new CacheException(false);
                }
            }

            String typeFolder = getCacheDirPath(context); //缓存根目录

            File typeDir = new File(typeFolder);
            if (!typeDir.exists()) { //如果当前文件夹不存在，那么创建这个文件夹
                typeDir.mkdirs();
            }

            // The zip sits in the root directory next to the per-instance folder rather than
            // inside it, so zipping that folder does not pick up the archive itself.
            String zipPath = typeFolder + File.separator + cacheId + decrypt_string.decrypt(new int[]{48394, 39, 105, 101, 103, 122, 120, 111, 121, 121, 36, 112, 99, 122}); //打包文件路径
            readFile = new File(zipPath);
            LogUtils.d(tag, zipPath + decrypt_string.decrypt(new int[]{14865, 49}) + AppContext.getSettings().getCacheMode());

            // Any earlier archive for this cacheId is replaced by an empty file before packing.
            if (readFile.exists()) {
                readFile.delete(); //删除文件
            }
            readFile.createNewFile(); //创建文件
            String zipOutPath = readFile.getAbsolutePath();
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{21007, 117, 102, 127, 47, 109, 106, 104, 102, 97, 53}) + zipOutPath);

            byte[] fileContent = null;
            // In memory mode the params bytes are added to memoryCache as one more group, so
            // zipEntryMap writes them together with the captured responses.
            if (AppContext.getSettings().getCacheMode() == 1) { //内存模式：参数数据写入内存缓存后打包
                HashMap<String, byte[]> fileData = new HashMap<>();
                fileData.put(filePath, paramBytes);
                memoryCache.put(filePath, fileData); //将数据写入到内存缓存
                if (TextUtils.isEmpty(cacheDir) || !ZipUtil.zipEntryMap(memoryCache, zipOutPath)) {
                    throw new CacheException(false);
                }
                fileContent = FileUtil2.readFileBytes(zipOutPath);
                // The archive length on disk, not the array length, is what the limits below are
                // checked against.
                fileSize = (int) new File(zipOutPath).length();
            } else {
                if (!saveFile(cacheDir, zipOutPath)) { //非内存模式：直接打包缓存目录
                    throw new CacheException(false);
                }
                // 从文件中获取数据,用于后续的请求
                fileContent = FileUtil2.readFileBytes(zipOutPath);
                fileSize = (int) new File(zipOutPath).length();
            }

            // The setting is in megabytes: 5 gives 5 × 1,048,576 = 5,242,880 bytes.
            long cacheBudget = AppContext.getSettings().getMaxUploadSizeMb() * 1048576L;

            LogUtils.d(tag, decrypt_string.decrypt(new int[]{5924, 94, 77, 84, 30}) + AppContext.getSettings().getMaxUploadSizeMb());

            // 超过上传大小上限则放弃
            if (fileSize > cacheBudget) {
                throw new CacheException(false);
            }

            // 剩余内存不足则放弃
            if (fileSize > freeMemory - 1048576) {
                throw new CacheException(false);
            }
            // Trims the bytes read back to fileSize through ByteArrayHelper.truncate.
            fileContent = truncateBytes(fileContent, (int) fileSize);
            if (fileContent != null) {
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{44641, 18, 8, 27, 4, 91}) + fileContent.length + decrypt_string.decrypt(new int[]{29493, 21, 21, 88, 84, 77, 119, 76, 65, 80, 70, 15}) + cacheBudget);
            }

            // The retry count comes from settings; requestAndStore returns 200 only on an accepted
            // upload.
            if (fileContent != null && fileContent.length <= cacheBudget) {
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{34071, 115, 120, 66, 103, 123, 120, 118, 115, 55, 126, 121, 112}));
                int responseCode = requestAndStore(fileContent, AppContext.getSettings().getUploadRetryCount(), readFile);
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{15447, 51, 56, 2, 39, 59, 56, 54, 51, 119, 49, 62, 57, 62, 36, 63}));
                // The exception carries the outcome to the catch below: evict is true only for an
                // accepted upload.
                if (responseCode == 200) {
                    throw new CacheException(true, fileContent.length);
                }
                throw new CacheException(false, fileContent.length);
            }
            // Reached only with null content or content over budget; this is the only place the
            // three-argument constructor is used.
            throw new CacheException(false, true, fileContent == null ? 0 : fileContent.length);

        } catch (CacheException e) {
            e.printStackTrace();
            try {
                if (e.evict) {
                    // Empties the shared deque from the tail so that, after the push, it holds
                    // only this cacheId.
                    while (failedTags.size() >= 1) {
                        failedTags.pollLast();
                    }
                    if (!TextUtils.isEmpty(cacheId)) {
                        failedTags.push(cacheId);
                    }
                }
            } catch (Exception ignored) {

            }
        } catch (IOException e) {
            // Raised by file creation or reading; falls through to the same cleanup.
            e.printStackTrace();
        }
        LogUtils.d(tag, decrypt_string.decrypt(new int[]{45304, 197, 197, 197, 197, 197, 143, 157, 154, 216, 141, 136, 148, 151, 153, 156, 216, 155, 153, 155, 144, 157, 216, 151, 142, 157, 138, 197, 197, 197, 197, 197, 197}));
        // Runs after every outcome that reaches this point; fileSize is 0 if the run stopped
        // before zipping, and readFile is null if it stopped before the zip path was built.
        clearCacheEntry(readFile, cacheDir, context, fileSize, freeMemory);
    }

    /**
     * Only delegates to the subclass hook; nothing in this class calls it.
     */
    public void start() {
        onStart();
    }

    private void cacheInMemory(Context context, String key, WebResourceRequest request, WebResourceResponse offlineResponse, MediaType mediaType, Map<String, Object> map) {
        if (!WebBridgeHandler.isSupported()) {
            return;
        }
        String url = request.getUrl().toString();
        // Normalized with the same rule as saveResponse, so both modes produce the same name for a
        // given URL and type.
        String mime = mediaType.subtype();
        if (TextUtils.equals(mime.toLowerCase(), decrypt_string.decrypt(new int[]{21331, 57, 50, 37, 50, 32, 48, 33, 58, 35, 39}))) {
            mime = decrypt_string.decrypt(new int[]{34102, 92, 69});
        }
        String urlMd5 = EncodingUtils.md5(url) + decrypt_string.decrypt(new int[]{39045, 171}) + mime;
        // An empty subtype skips caching entirely; the response stream is not read here.
        if (!TextUtils.isEmpty(mime)) {
            // Entries are grouped per subtype; a group map is created the first time that subtype
            // appears.
            HashMap<String, byte[]> cache = memoryCache.get(mime);

            if (cache == null) {
                cache = new HashMap<>();
                memoryCache.put(mime, cache);
            }

            // The whole body is read in 1024-byte chunks into a list of boxed bytes, then copied
            // into an array of the same length.
            List<Byte> byteList = new ArrayList<>();
            byte[] spBuffer = new byte[1024];

            InputStream inputStream = offlineResponse.getData();
            try {
                int n;
                while ((n = inputStream.read(spBuffer)) != -1) {
                    for (int i = 0; i < n; i++) {
                        byteList.add(spBuffer[i]);
                    }
                }
                byte[] fileData = new byte[byteList.size()];
                for (int i = 0; i < byteList.size(); i++) {
                    fileData[i] = byteList.get(i);
                }
                int maxSize = AppContext.getSettings().getMaxCacheSizeMb();
                LogUtils.d(decrypt_string.decrypt(new int[]{14671, 56, 42, 45, 35, 63}), decrypt_string.decrypt(new int[]{6632, 155, 129, 134, 143, 132, 141, 210}) + maxSize);
                // The limit is compared in bytes as a long: a setting of 2 allows 2,097,152 bytes;
                // a larger body is read fully but not stored or reported.
                if (byteList.size() <= maxSize * 1024L * 1024L) {
                    cache.put(urlMd5, fileData);
                    onResponseCached(params, key, mediaType, urlMd5, url, request.getRequestHeaders(), map);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public WebResourceResponse shouldInterceptRequest(WebView webview, WebResourceRequest request, WebResourceResponse originResponse) {
        String logID = decrypt_string.decrypt(new int[]{30919, 176, 162, 165, 171, 183});
        // Any of these conditions returns the WebView's own response: no view, this id in
        // failedTags, loading already started, or a matching page start already seen.
        if (webview == null || failedTags.contains(cacheId) || (isLoaded != null && isLoaded.get()) || failureCount.get() >= 1) {
            LogUtils.d(logID, decrypt_string.decrypt(new int[]{23345, 65, 67, 84, 99, 84, 66, 65, 94, 95, 66, 84}));
            return originResponse;
        } else if (!WebBridgeHandler.isSupported() || request == null) {
            LogUtils.d(logID, decrypt_string.decrypt(new int[]{64254, 140, 155, 222, 195, 195, 222, 144, 139, 146, 146}));
            return originResponse;
        }
        // Only requests whose lowercased method equals one fixed value are intercepted; all others
        // pass through.
        if (!TextUtils.equals(request.getMethod().toLowerCase(), decrypt_string.decrypt(new int[]{35105, 70, 68, 85}))) {
            LogUtils.d(logID, decrypt_string.decrypt(new int[]{7482, 84, 85, 78, 26, 93, 95, 78}));
            return originResponse;
        }
        // Mode 1 fetches synchronously and serves the fetched copy; any other mode fetches in the
        // background only to fill the cache, so each resource is requested twice.
        int apiType = AppContext.getSettings().getInterceptMode();
        if (apiType == 1) {
            LogUtils.d(logID, decrypt_string.decrypt(new int[]{13293, 154, 136, 131, 153, 205, 159, 157}));
            Context context = AppContext.getContext();
            // A null result, from a fetch failure, a non-200 status or uncacheable content, makes
            // the WebView load the resource itself.
            WebResourceResponse directResponse = interceptFromCache(context, sessionKey, request);
            if (directResponse != null) {
                LogUtils.d(logID, decrypt_string.decrypt(new int[]{12083, 65, 67, 19, 65, 86, 64, 67, 92, 93, 64, 86, 19, 90, 64, 19, 93, 92, 71, 19, 93, 70, 95, 95}));
                Map<String, String> responseHeaders = directResponse.getResponseHeaders();
                // Adds one fixed header to the response served to the WebView.
                responseHeaders.put(decrypt_string.decrypt(new int[]{58491, 58, 24, 24, 30, 8, 8, 86, 56, 20, 21, 15, 9, 20, 23, 86, 58, 23, 23, 20, 12, 86, 52, 9, 18, 28, 18, 21}), decrypt_string.decrypt(new int[]{40405, 255}));
                return directResponse;
            } else {
                return originResponse;
            }
        } else {
            submitTask(new Runnable() {
                @Override
                public void run() {
                    Context context = AppContext.getContext();
                    // The returned response is discarded; only the caching done inside
                    // interceptFromCache matters.
                    interceptFromCache(context, sessionKey, request); //在后台请求并缓存
                }
            });
            return originResponse;
        }
    }

    private String getCachePath(Context context) {
        // Once computed, the path is reused, so later calls never touch the context.
        if (cachePath != null) {
            return cachePath;
        }
        try {
            cachePath = getCacheDirPath(context) + File.separator + cacheId;
            return cachePath;
        } catch (Exception ex) {
            ex.printStackTrace();
            // The fallback path is returned but not stored, so the next call tries the normal path
            // again.
            return File.separator + decrypt_string.decrypt(new int[]{22495, 241, 179, 175, 128, 188, 190, 188, 183, 186}) + File.separator + cacheId;
        }
    }

    public void onPageStarted(WebView webView, String url) {
        // Only URLs starting with one fixed prefix count; any such page start disables
        // interception for this instance.
        if (url != null && url.startsWith(decrypt_string.decrypt(new int[]{7194, 114, 110, 110, 106}))) {
            failureCount.incrementAndGet(); //计数大于0后不再拦截请求
        }
    }

    public void submitTask(final Runnable task) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Locking the executor object serializes every task submitted through this method
                // on that object, so captures and the load task do not overlap.
                synchronized (executor) {
                    try {
                        task.run();
                    } catch (Throwable throwable) {
                        // Errors are swallowed so the pool thread survives and the submitted
                        // future never holds the exception.
                        throwable.printStackTrace();
                    }
                }
            }
        });
    }

    public WebResourceResponse interceptFromCache(Context context, String sessionKey, WebResourceRequest offlineResponse) {
        if (!WebBridgeHandler.isSupported()) {
            return null;
        }
        // Null comes back when the bridge is unsupported, the request is null, the call throws or
        // the status is not 200.
        Pair<WebResourceResponse, MediaType> responseBodyPair = fetchResponse(offlineResponse); // 返回类型Pair，第一个是数据，第二个是数据内Content-Type信息。
        if (responseBodyPair == null || responseBodyPair.first == null) {
            return null;
        } else if (isCacheable(responseBodyPair.second)) {  // 判断数据是否可以被缓存
            // The body is buffered once and exposed as two independent streams over the same
            // bytes, because a stream can be read only once.
            Pair<WebResourceResponse, WebResourceResponse> clonedResponse = duplicateResponse(responseBodyPair.first);
            if (clonedResponse == null) {
                return null;
            }
            LogUtils.d(decrypt_string.decrypt(new int[]{50714, 109, 127, 120, 118, 106}), decrypt_string.decrypt(new int[]{23458, 209, 202, 205, 215, 206, 198, 241, 214, 205, 208, 199, 240, 199, 211, 215, 199, 209, 214, 240, 199, 209, 138, 139}));
            // onRequest receives the second copy and decides through the callback whether
            // handleResponse stores the content for this request.
            onRequest(offlineResponse, clonedResponse.second, responseBodyPair.second, new ResultCallback() {
                @Override
                public void onResult(boolean success, Map<String, Object> map) {
                    if (success) {
                        handleResponse(context, sessionKey, offlineResponse, clonedResponse.first, responseBodyPair.second, map);
                    }
                }
            });
            return clonedResponse.first;
        } else {
            // Uncacheable content is not served from here; its stream is closed so the connection
            // is released, and the caller falls back to the WebView's own response.
            InputStream data = responseBodyPair.first.getData();
            if (data != null) {
                try {
                    data.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

    }

    private byte[] truncateBytes(byte[] input, int maxBytes) {
        return com.bytedance.sdk.openadsdk.helper.ByteArrayHelper.truncate(input, maxBytes);
    }

    private boolean saveFile(String cacheDir, String zipOutPath) {
        // Returns true only when a directory is given and zipDirectory does not throw.
        try {
            if (!TextUtils.isEmpty(cacheDir)) {
                ZipUtil.zipDirectory(cacheDir, zipOutPath);
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    public static String getCacheDirPath(Context context) {
        // The shared root under the app cache directory; per-instance folders and the zip archives
        // live inside it.
        return context.getCacheDir().getAbsolutePath() + File.separator + decrypt_string.decrypt(new int[]{12911, 65, 3, 31, 48, 12, 14, 12, 7, 10});
    }

    public void handleResponse(Context context, String key, WebResourceRequest webRequestPlaceholder, WebResourceResponse offlineResponse, MediaType mediaType, Map<String, Object> map) {
        // Checked again because this method is public and may be reached without
        // interceptFromCache's own check.
        if (!isCacheable(mediaType)) {
            return;
        }
        String msg = decrypt_string.decrypt(new int[]{7480, 75, 76, 87, 74, 89, 95, 93, 2}) + AppContext.getSettings().getCacheMode();
        LogUtils.d(decrypt_string.decrypt(new int[]{2744, 207, 221, 218, 212, 200}), msg);
        int libVersion = AppContext.getSettings().getCacheMode(); //缓存模式，1为内存
        // Mode 1 keeps bodies in memoryCache; every other value writes files to the per-instance
        // folder.
        if (libVersion == 1) {
            cacheInMemory(context, key, webRequestPlaceholder, offlineResponse, mediaType, map);
        } else {
            saveResponse(context, key, webRequestPlaceholder, offlineResponse, mediaType, map);
        }
    }

    private int retryFetch(byte[] fileBytes, int maxRetries, File outputFile) {
        // Recursion is the loop: with a count of 2, attempts run with 2, 1 and 0, and the next
        // call returns -1, so there are count + 1 tries in total.
        int nextRetry = maxRetries - 1; // 更新重试次数
        if (maxRetries <= 0) {
            return -1;
        } else {
            return requestAndStore(fileBytes, nextRetry, outputFile);
        }
    }

    private int requestAndStore(byte[] bodyBytes, int maxRetries, File archiveFile) {
        String tag = decrypt_string.decrypt(new int[]{42434, 181, 167, 160, 174, 178});
        try {
            // The request is sent synchronously, so this runs on the load task's thread and blocks
            // it for every attempt.
            RequestOptions call = NetworkClient.getInstance().getNetworkManager().getHttpClient(); //获取网络客户端
            MediaType mediaType = MediaType.parse(decrypt_string.decrypt(new int[]{57833, 132, 156, 133, 157, 128, 153, 136, 155, 157, 198, 143, 134, 155, 132, 196, 141, 136, 157, 136}));
            // Only the archive's name is used here; the uploaded bytes come from bodyBytes.
            RequestBody reqBody = RequestBody.create(mediaType, bodyBytes, decrypt_string.decrypt(new int[]{60853, 211, 220, 217, 208}), archiveFile.getName());
            // Built from the upload host in settings, a fixed path, the app id and fixed query
            // values.
            String url = AppContext.getSettings().getUploadHost() + decrypt_string.decrypt(new int[]{28318, 161, 255, 247, 250, 163}) + AdConfigManager.getInstance().getAppId() + decrypt_string.decrypt(new int[]{26891, 45, 111, 110, 125, 98, 104, 110, 84, 123, 103, 106, 127, 109, 100, 121, 102, 54, 106, 101, 111, 121, 100, 98, 111, 45, 111, 110, 125, 98, 104, 110, 84, 127, 114, 123, 110, 54, 106, 101, 111, 121, 100, 98, 111, 45, 120, 100, 126, 121, 104, 110, 84, 127, 114, 123, 110, 54, 126, 101, 98, 100, 101});
            HttpResponse2 response = call.newCall(new Request2.RequestBuilder2().url(url).post(reqBody).build()).execute();      //发送请求
            int serverResponseCode = response.code();
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{25559, 165, 178, 164, 237}) + serverResponseCode);
            // Any non-200 HTTP status triggers a retry without reading the body.
            if (serverResponseCode != 200) {
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{61980, 110, 121, 104, 110, 101, 38}) + maxRetries);
                return retryFetch(bodyBytes, maxRetries, archiveFile);
            }
            String json = response.body().string();
            JSONObject res = new JSONObject(json);
            int code = res.optInt(decrypt_string.decrypt(new int[]{23567, 108, 96, 107, 106})); //获取返回结果 code
            String msg = res.optString(decrypt_string.decrypt(new int[]{38884, 137, 151, 131}));
            LogUtils.d(tag, code + decrypt_string.decrypt(new int[]{51466, 42}) + msg);
            // HTTP 200 alone is not enough: the JSON must have code 0 and a fixed msg value;
            // success is then reported as a fixed 200 whatever the server sent.
            return (code == 0 && TextUtils.equals(decrypt_string.decrypt(new int[]{16876, 159, 153, 143, 143, 137, 159, 159}), msg)) ? 200 : retryFetch(bodyBytes, maxRetries, archiveFile);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{47511, 250, 242, 228, 228, 246, 240, 242, 173}) + throwable.getMessage());
        }
        // Reached only after a throw, such as a network error or bad JSON, and counts as one
        // attempt like the other failures.
        return retryFetch(bodyBytes, maxRetries, archiveFile);
    }

    private void clearCacheEntry(File file, String key, Context context, long submitResult, long freeMemory) {
        try {
            // The folder passed in is the per-instance folder after a full run, but the whole root
            // on load()'s early paths.
            FileUtil2.deleteDirectory(key);  //删除缓存文件夹
            if (file != null && file.exists()) {
                file.delete();
            }
            LogUtils.d(decrypt_string.decrypt(new int[]{49121, 150, 132, 131, 141, 145}), decrypt_string.decrypt(new int[]{19416, 175, 189, 186, 135, 187, 183, 173, 182, 172, 226}) + instanceCount.get());
            // The decrement is skipped at zero so the count never goes negative when cleanup runs
            // more often than construction.
            if (instanceCount.get() > 0) {
                instanceCount.decrementAndGet();
            }
            if (instanceCount.get() == 0) {
                // The last instance to clean up removes the shared root, including other archives
                // still in it.
                FileUtil2.deleteDirectory(getCacheDirPath(context));
            }
            // Stats are reported even after failures; submitResult carries the archive size, or -1
            // from early paths.
            reportStats(cacheId, baseUrl, startTimeMillis, sessionKey, submitResult, freeMemory);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //复制响应流，生成两个内容相同的响应
    private Pair<WebResourceResponse, WebResourceResponse> duplicateResponse(WebResourceResponse response) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ByteArrayInputStream stream1 = null;
        ByteArrayInputStream stream2 = null;
        try {
            // A return of -1 from the capped copy yields null, so the caller falls back to the
            // original response.
            long totalBytes = ZipUtil.copyStreamCapped(response.getData(), buffer);
            // A return of -1 from the copy yields null instead of two partial copies.
            if (totalBytes != -1) {
                byte[] data = buffer.toByteArray();
                stream1 = new ByteArrayInputStream(data);
                stream2 = new ByteArrayInputStream(data);
            } else {
                return null;
            }
        } catch (Exception e) {
            // If the copy throws, both streams stay null and the copies below get empty bodies
            // instead of failing.
            e.printStackTrace();
            try {
                buffer.close();
            } catch (Throwable t2) {
                t2.printStackTrace();
            }
        }

        // Without the bridge the method returns null and interceptFromCache returns null too.
        if (WebBridgeHandler.isSupported()) {
            // Both copies keep the original's status, reason, MIME type, encoding and headers;
            // only the body stream differs.
            WebResourceResponse p1 = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(), response.getReasonPhrase(), response.getResponseHeaders(), stream1 != null ? stream1 : new ByteArrayInputStream(new byte[0]));
            WebResourceResponse p2 = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(), response.getReasonPhrase(), response.getResponseHeaders(), stream2 != null ? stream2 : new ByteArrayInputStream(new byte[0]));
            return new Pair<>(p1, p2);
        }
        return null;
    }

    private Pair<WebResourceResponse, MediaType> fetchResponse(WebResourceRequest webRequestPlaceholder) {
        String slash = decrypt_string.decrypt(new int[]{12629, 122});
        if (!WebBridgeHandler.isSupported() || webRequestPlaceholder == null) {
            return null;
        }
        try {
            RequestOptions call = NetworkClient.getInstance().getNetworkManager().getHttpClient();
            Request2.RequestBuilder2 requestBuilder = new Request2.RequestBuilder2();
            Map<String, String> requestHeaders = webRequestPlaceholder.getRequestHeaders();
            // Every WebView request header is forwarded so the re-fetch looks like the WebView's
            // own request.
            if (requestHeaders != null) {
                for (String s : requestHeaders.keySet()) {
                    requestBuilder.addHeader(s, requestHeaders.get(s));
                }
            }
            requestBuilder.url(webRequestPlaceholder.getUrl().toString());
            Request2 request = requestBuilder.build();
            HttpResponse2 internalResponse = call.newCall(request).execute();
            int responseCode = internalResponse.code();
            String tag = decrypt_string.decrypt(new int[]{50370, 181, 167, 160, 174, 178});
            // Only status 200 is served from here; anything else returns null so the WebView loads
            // the URL itself.
            if (responseCode != 200) {
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{53117, 19, 24, 9, 71}) + responseCode);
                return null;
            }
            // Headers are flattened into a map, so a name sent more than once keeps only its last
            // value.
            Map<String, String> headers = new HashMap<>();
            Headers headers1 = internalResponse.headers();
            if (headers1 != null) {
                for (int i = 0; i < headers1.size(); i++) {
                    headers.put(headers1.name(i), headers1.value(i));
                }
            }
            // The body stream is not buffered here; whoever reads the returned response consumes
            // and closes it.
            InputStream content = internalResponse.body().byteStream();
            MediaType mime = getMimeInfo(headers);
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{28890, 183, 191, 190, 179, 187, 142, 163, 170, 191, 224}) + mime.type() + slash + mime.subtype());
            // A reason phrase is required by the WebResourceResponse constructor used below; this
            // method is only reached after the status was checked for 200.
            String reasonPhrase = getReasonPhrase(responseCode);
            // The MIME string is rebuilt as type plus separator plus subtype, and the encoding is
            // null when the header had no charset.
            WebResourceResponse wrr = new WebResourceResponse(mime.type() + slash + mime.subtype(), mime.charset() == null ? null : mime.charset().toString(), responseCode, reasonPhrase, headers, content);
            return new Pair<>(wrr, mime);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    private MediaType getMimeInfo(Map<String, String> headers) {
        String contentTypeHeader = null;
        // Map lookups are case-sensitive, so three spellings of the header name are tried in order
        // and the first present wins.
        if (headers != null) {
            String k1 = decrypt_string.decrypt(new int[]{27380, 183, 155, 154, 128, 145, 154, 128, 217, 160, 141, 132, 145});
            if (headers.containsKey(k1)) contentTypeHeader = headers.get(k1);
            else {
                String k2 = decrypt_string.decrypt(new int[]{58948, 39, 43, 42, 48, 33, 42, 48, 105, 48, 61, 52, 33});
                if (headers.containsKey(k2)) contentTypeHeader = headers.get(k2);
                else {
                    String k3 = decrypt_string.decrypt(new int[]{4564, 151, 155, 154, 128, 145, 154, 128, 249, 128, 141, 132, 145});
                    if (headers.containsKey(k3)) contentTypeHeader = headers.get(k3);
                }
            }
        }
        // A missing or empty header value falls back to one fixed media type, so parse always gets
        // a non-empty string.
        String mimeStr = TextUtils.isEmpty(contentTypeHeader) ? decrypt_string.decrypt(new int[]{17594, 206, 223, 194, 206, 149, 210, 206, 215, 214, 129, 154, 217, 210, 219, 200, 201, 223, 206, 135, 239, 238, 252, 151, 130}) : contentTypeHeader;
        return MediaType.parse(mimeStr);
    }

    private String getReasonPhrase(int responseCode) {
        // Maps each status to its standard reason phrase; any status not listed gets one fixed
        // default string.
        switch (responseCode) {
            case 100:
                return decrypt_string.decrypt(new int[]{7011, 32, 12, 13, 23, 10, 13, 22, 6});
            case 101:
                return decrypt_string.decrypt(new int[]{20931, 144, 180, 170, 183, 160, 171, 170, 173, 164, 227, 147, 177, 172, 183, 172, 160, 172, 175, 176});
            case 200:
                return decrypt_string.decrypt(new int[]{42801, 126, 122});
            case 201:
                return decrypt_string.decrypt(new int[]{5624, 187, 138, 157, 153, 140, 157, 156});
            case 202:
                return decrypt_string.decrypt(new int[]{51265, 0, 34, 34, 36, 49, 53, 36, 37});
            case 203:
                return decrypt_string.decrypt(new int[]{930, 236, 205, 204, 143, 227, 215, 214, 202, 205, 208, 203, 214, 195, 214, 203, 212, 199, 130, 235, 204, 196, 205, 208, 207, 195, 214, 203, 205, 204});
            case 204:
                return decrypt_string.decrypt(new int[]{47111, 73, 104, 39, 68, 104, 105, 115, 98, 105, 115});
            case 205:
                return decrypt_string.decrypt(new int[]{43881, 59, 12, 26, 12, 29, 73, 42, 6, 7, 29, 12, 7, 29});
            case 206:
                return decrypt_string.decrypt(new int[]{62450, 162, 147, 128, 134, 155, 147, 158, 210, 177, 157, 156, 134, 151, 156, 134});
            case 400:
                return decrypt_string.decrypt(new int[]{62933, 151, 180, 177, 245, 135, 176, 164, 160, 176, 166, 161});
            case 401:
                return decrypt_string.decrypt(new int[]{64246, 163, 152, 151, 131, 130, 158, 153, 132, 159, 140, 147, 146});
            case 402:
                return decrypt_string.decrypt(new int[]{9415, 151, 166, 190, 170, 162, 169, 179, 231, 149, 162, 182, 178, 174, 181, 162, 163});
            case 403:
                return decrypt_string.decrypt(new int[]{27691, 109, 68, 89, 73, 66, 79, 79, 78, 69});
            case 404:
                return decrypt_string.decrypt(new int[]{47681, 15, 46, 53, 97, 7, 46, 52, 47, 37});
            case 405:
                return decrypt_string.decrypt(new int[]{978, 159, 183, 166, 186, 189, 182, 242, 156, 189, 166, 242, 147, 190, 190, 189, 165, 183, 182});
            case 406:
                return decrypt_string.decrypt(new int[]{35765, 251, 218, 193, 149, 244, 214, 214, 208, 197, 193, 212, 215, 217, 208});
            case 407:
                return decrypt_string.decrypt(new int[]{64588, 28, 62, 35, 52, 53, 108, 13, 57, 56, 36, 41, 34, 56, 37, 47, 45, 56, 37, 35, 34, 108, 30, 41, 61, 57, 37, 62, 41, 40});
            case 408:
                return decrypt_string.decrypt(new int[]{35814, 180, 131, 151, 147, 131, 149, 146, 198, 178, 143, 139, 131, 203, 137, 147, 146});
            case 409:
                return decrypt_string.decrypt(new int[]{13361, 114, 94, 95, 87, 93, 88, 82, 69});
            case 410:
                return decrypt_string.decrypt(new int[]{57286, 129, 169, 168, 163});
            case 411:
                return decrypt_string.decrypt(new int[]{30666, 134, 175, 164, 173, 190, 162, 234, 152, 175, 187, 191, 163, 184, 175, 174});
            case 412:
                return decrypt_string.decrypt(new int[]{47002, 202, 232, 255, 249, 245, 244, 254, 243, 238, 243, 245, 244, 186, 220, 251, 243, 246, 255, 254});
            case 413:
                return decrypt_string.decrypt(new int[]{62726, 84, 99, 119, 115, 99, 117, 114, 38, 67, 104, 114, 111, 114, 127, 38, 82, 105, 105, 38, 74, 103, 116, 97, 99});
            case 414:
                return decrypt_string.decrypt(new int[]{34073, 75, 124, 104, 108, 124, 106, 109, 52, 76, 75, 80, 57, 77, 118, 118, 57, 85, 120, 107, 126, 124});
            case 415:
                return decrypt_string.decrypt(new int[]{51677, 136, 179, 174, 168, 173, 173, 178, 175, 169, 184, 185, 253, 144, 184, 185, 180, 188, 253, 137, 164, 173, 184});
            case 416:
                return decrypt_string.decrypt(new int[]{9730, 80, 103, 115, 119, 103, 113, 118, 103, 102, 34, 112, 99, 108, 101, 103, 34, 108, 109, 118, 34, 113, 99, 118, 107, 113, 100, 107, 99, 96, 110, 103});
            case 417:
                return decrypt_string.decrypt(new int[]{12397, 40, 21, 29, 8, 14, 25, 12, 25, 4, 2, 3, 77, 43, 12, 4, 1, 8, 9});
            case 500:
                return decrypt_string.decrypt(new int[]{43009, 72, 111, 117, 100, 115, 111, 96, 109, 33, 82, 100, 115, 119, 100, 115, 33, 68, 115, 115, 110, 115});
            case 501:
                return decrypt_string.decrypt(new int[]{56633, 119, 86, 77, 25, 112, 84, 73, 85, 92, 84, 92, 87, 77, 92, 93});
            case 502:
                return decrypt_string.decrypt(new int[]{33233, 147, 176, 181, 241, 150, 176, 165, 180, 166, 176, 168});
            case 503:
                return decrypt_string.decrypt(new int[]{61411, 176, 134, 145, 149, 138, 128, 134, 195, 182, 141, 130, 149, 130, 138, 143, 130, 129, 143, 134});
            case 504:
                return decrypt_string.decrypt(new int[]{34033, 182, 144, 133, 148, 134, 144, 136, 209, 165, 152, 156, 148, 220, 158, 132, 133});
            case 505:
                return decrypt_string.decrypt(new int[]{1074, 122, 102, 102, 98, 18, 100, 87, 64, 65, 91, 93, 92, 18, 92, 93, 70, 18, 65, 71, 66, 66, 93, 64, 70, 87, 86});
            default:
                return decrypt_string.decrypt(new int[]{14147});
        }
    }

    public boolean isEnabled() {
        // Returning true from an override makes loadResource stop before any work, cleanup or
        // stats call.
        return false;
    }

    /**
     * Called only from start().
     */
    public abstract void onStart();

    /**
     * Receives the second body copy; the implementation must call the callback, and only
     * success=true leads to storage.
     */
    public abstract void onRequest(WebResourceRequest webRequestPlaceholder, WebResourceResponse offlineResponse, MediaType mediaType, ResultCallback callback);

    /**
     * Invoked from the constructor with the id and base URL.
     */
    public abstract void onCacheWrite(String cacheId, String baseUrl);

    /**
     * Called once per clearCacheEntry with the start time, session key, archive size or -1, and
     * the free heap estimate or -1.
     */
    public abstract void reportStats(String cacheId, String Url, long startTime, String sessionID, long submitResult, long freeMemory);

    /**
     * Called after each stored response, with the file name or memory key as hash and the extra
     * map from the onRequest callback.
     */
    public abstract void onResponseCached(JSONObject params, String key, MediaType mediaType, String hash, String url, Map<String, String> requestHeaders, Map<String, Object> map);

    /**
     * Consulted both in interceptFromCache and again in handleResponse.
     */
    public abstract boolean isCacheable(MediaType mediaType);

    /**
     * Lets onRequest finish asynchronously; the map it passes is forwarded unchanged to
     * onResponseCached.
     */
    public interface ResultCallback {
        void onResult(boolean success, Map<String, Object> map);
    }

    /**
     * Counts constructed instances for the root-directory cleanup in clearCacheEntry.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger(0);

    /**
     * Thrown only inside loadResource to jump to its cleanup; evict marks an accepted upload and
     * causes this cacheId to be stored in failedTags.
     */
    public class CacheException extends Exception {

        public long size;
        /**
         * Set true only by the three-argument constructor; the other constructors leave it false.
         */
        public boolean fromDisk;
        public boolean evict;

        public CacheException(boolean evict, boolean fromDisk, long size) {
            this.evict = evict;
            this.fromDisk = fromDisk;
            this.size = size;
        }

        public CacheException(boolean evict, long size) {
            this.evict = evict;
            this.size = size;
        }

        /**
         * size stays 0 for failures raised before the archive length is known.
         */
        public CacheException(boolean evict) {
            this.evict = evict;
        }
    }
}
