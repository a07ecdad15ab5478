/*
 * Keeps one process-wide registry of background preload downloads. Each download is kept in one of
 * two maps, chosen by whether it targets the proxy file cache or the default cache, and is keyed
 * by its cache key. preloadWithHeaders checks the cache, the active tasks and the current playback
 * state, then builds a DownloadTask2 and hands it to a pool of one to four threads whose queue
 * serves the newest task first. updateNetwork records the URL now being served and, depending on
 * ProxyManager.mode, cancels, drops or defers preloads. Deferred requests are replayed when that
 * URL is cleared. Every map access happens under the cacheMap lock.
 */
package com.bykv.vk.openvk.component.video.cache2;

import com.bykv.vk.openvk.component.video.proxy.cache.PreloadManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.util.DigestUtil;
import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bykv.vk.openvk.component.video.proxy.cache.database.SourceType;
import com.bykv.vk.openvk.component.video.cache3.CacheBase;
import com.bykv.vk.openvk.component.video.cache3.LruFileCache;
import com.bykv.vk.openvk.component.video.cache3.PlainFileCache;
import com.bykv.vk.openvk.component.video.proxy.util.ProxyUtils;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.executor3.SafeThreadPool;
import com.common.decrypt_string;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GlobalDownloaderHolder {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * holder.
     */
    private static volatile GlobalDownloaderHolder instance;

    private volatile LruFileCache defaultCache;
    private volatile Cache fallbackLoader;
    private volatile Cache loadStrategy;
    private volatile DatabaseManager cacheListener;
    private volatile boolean networkFlag;
    private volatile String currentUrl;
    /**
     * Default preload length in bytes (0x28000 = 163840). It is compared against the length of the
     * cached file, and it is used whenever a caller passes a size of zero or less.
     */
    private volatile int preloadSize = 0x28000;

    /**
     * Index 0 holds tasks for the default cache and index 1 holds tasks for
     * ProxyManager.fileCache, as chosen in preloadWithHeaders. Each map goes from cache key to its
     * running or queued task and is read and written only under this lock, which is how duplicate
     * preloads of one key are refused.
     */
    private final SparseArray<Map<String, DownloadTask2>> cacheMap = new SparseArray<Map<String, DownloadTask2>>(2);
    /**
     * Requests held back while a URL is being served in mode 3, guarded by its own lock.
     * PreloadRequest equality ignores headers and urls, so two requests that differ only in those
     * count as one.
     */
    private final HashSet<PreloadRequest> pendingRequests = new HashSet<PreloadRequest>();

    private final ExecutorService executor;
    private final TaskQueue<Runnable> taskQueue;

    /**
     * Shared finish listener given to every task built in preloadWithHeaders, so each finished
     * download frees its key for a later preload.
     */
    private final DownloadTask2.DownloadListener2 removeListener = new DownloadTask2.DownloadListener2() {
        @Override
        public void onFinished(DownloadTask2 task) {
            int sourceType = task.getSourceType();
            synchronized (cacheMap) {
                // Removes by task.mediaType, which relies on the task holding the same cacheKey
                // passed to setMediaType when it was built. Otherwise the finished task would stay
                // in the map and block later preloads of that key.
                Map<String, DownloadTask2> tasks = cacheMap.get(sourceType);
                if (tasks != null) {
                    tasks.remove(task.mediaType);
                }
            }

            if (ProxyManager.DEBUG) {
                String tag = decrypt_string.decrypt(new int[]{42343, 51, 38, 32, 56, 55, 53, 40, 63, 62, 56, 55, 21, 2, 11, 8, 6, 3, 2, 21});
                String message = decrypt_string.decrypt(new int[]{59862, 183, 176, 162, 179, 164, 147, 174, 179, 181, 163, 162, 179, 250, 246, 189, 179, 175, 236, 246}) + task.mediaType;
                Log.d(tag, message);
            }

        }
    };

    private GlobalDownloaderHolder() {
        this.taskQueue = new TaskQueue<Runnable>();
        // The queue must exist before the pool is built around it, and it needs the pool back
        // before any task is offered, because TaskQueue.offer reads the pool's counts.
        this.executor = createExecutor(this.taskQueue);
        this.taskQueue.setExecutor((ThreadPoolExecutor) this.executor);
        // Both maps are created up front, so lookups by 0 or 1 in preloadWithHeaders never see
        // null.
        this.cacheMap.put(0, new HashMap<String, DownloadTask2>());
        this.cacheMap.put(1, new HashMap<String, DownloadTask2>());
    }

    /**
     * Lazily created singleton. The check is repeated inside the class lock so that two racing
     * callers still build only one instance.
     */
    public static GlobalDownloaderHolder getInstance() {
        if (instance == null) {
            synchronized (GlobalDownloaderHolder.class) {
                if (instance == null) {
                    instance = new GlobalDownloaderHolder();
                }
            }
        }

        return instance;
    }

    /**
     * Cancels every known preload off the calling thread. Tasks are taken out of both maps and the
     * queued runnables are discarded, all under the cacheMap lock. Only then are they marked
     * cancelled.
     */
    public void clearAll() {
        CacheTask clearTask = new CacheTask(decrypt_string.decrypt(new int[]{30711, 148, 150, 153, 148, 146, 155, 182, 155, 155})) {
            @Override
            public void run() {
                List<DownloadTask2> removed = new ArrayList<DownloadTask2>();
                synchronized (cacheMap) {
                    int count = cacheMap.size();

                    for (int i = 0; i < count; ++i) {
                        Map<String, DownloadTask2> tasks = cacheMap.get(cacheMap.keyAt(i));
                        if (tasks != null) {
                            removed.addAll(tasks.values());
                            tasks.clear();
                        }
                    }

                    // Clearing the executor's queue here drops tasks that never started, while
                    // tasks already running only see the cancel flag set below.
                    taskQueue.clear();
                }

                // Cancelling after the lock is released keeps markCancelled from running while the
                // map lock is held.
                Iterator<DownloadTask2> iterator = removed.iterator();

                while (iterator.hasNext()) {
                    AbstractRequest request = iterator.next();
                    request.markCancelled();
                    if (ProxyManager.DEBUG) {
                        String tag = decrypt_string.decrypt(new int[]{43081, 29, 8, 14, 22, 25, 27, 6, 17, 16, 22, 25, 59, 44, 37, 38, 40, 45, 44, 59});
                        String message = decrypt_string.decrypt(new int[]{28467, 99, 65, 86, 95, 92, 82, 87, 103, 82, 64, 88, 9, 19}) + request + decrypt_string.decrypt(new int[]{46022, 234, 230, 165, 167, 168, 165, 163, 170, 163, 162, 231, 231, 231});
                        Log.w(tag, message);
                    }
                }

            }
        };
        ProxyUtils.runOffMainThread(clearTask);
    }

    /**
     * Stores the cache that preloadWithHeaders uses when fromCache is false. Until it is set,
     * those preloads log an error and do nothing.
     */
    public void setCacheListener(LruFileCache cache) {
        this.defaultCache = cache;
    }

    public Cache getLoadStrategy() {
        return this.loadStrategy;
    }

    public void setDatabaseManager(DatabaseManager databaseManager) {
        this.cacheListener = databaseManager;
    }

    public void setPreloadSize(int size) {
        // Zero or negative sizes are ignored and the previous value is kept. For example,
        // setPreloadSize(0) leaves 163840 in place, though it is still logged.
        if (size > 0) {
            this.preloadSize = size;
        }

        if (ProxyManager.DEBUG) {
            String message = decrypt_string.decrypt(new int[]{33600, 13, 33, 56, 16, 50, 37, 44, 47, 33, 36, 19, 41, 58, 37, 122, 96}) + size;
            Log.i(decrypt_string.decrypt(new int[]{60699, 79, 90, 92, 68, 75, 73, 84, 67, 66, 68, 75, 105, 126, 119, 116, 122, 127, 126, 105}), message);
        }

    }

    public synchronized void onProgress(long downloaded, long total, long elapsed) {
    }

    public Cache getFallbackLoader() {
        return this.fallbackLoader;
    }

    /**
     * Records the URL now being served and which cache it comes from. A null URL means playback
     * stopped, and held-back preloads are run again. A non-null URL cancels preloads according to
     * ProxyManager.mode: modes 2 and 3 cancel all of them, mode 1 only the one with the same key,
     * and other modes none.
     */
    public void updateNetwork(boolean networkFlag, String currentUrl) {
        this.currentUrl = currentUrl;
        this.networkFlag = networkFlag;
        if (ProxyManager.DEBUG) {
            String tag = decrypt_string.decrypt(new int[]{31371, 223, 202, 204, 212, 219, 217, 196, 211, 210, 212, 219, 249, 238, 231, 228, 234, 239, 238, 249});
            String message = decrypt_string.decrypt(new int[]{29143, 164, 178, 163, 148, 162, 165, 165, 178, 185, 163, 135, 187, 182, 174, 156, 178, 174, 251, 247}) + currentUrl;
            Log.i(tag, message);
        }

        if (currentUrl == null) {
            // Replay the requests that were deferred while a URL was being served
            HashSet<PreloadRequest> pending = null;
            synchronized (this.pendingRequests) {
                if (!this.pendingRequests.isEmpty()) {
                    // The set is copied and cleared under its lock and replayed outside it.
                    // preloadWithHeaders may add to pendingRequests again, which would break
                    // iteration over the live set.
                    pending = new HashSet<PreloadRequest>(this.pendingRequests);
                    this.pendingRequests.clear();
                }
            }

            if (pending != null) {
                for (PreloadRequest request : pending) {
                    // currentUrl is already null here, so replayed requests pass the mode checks
                    // in preloadWithHeaders unless another call has set a new URL meanwhile.
                    this.preloadWithHeaders(request.fromCache, request.useCacheKey, request.size, request.url, request.headers, request.urls);
                    if (ProxyManager.DEBUG) {
                        String tag = decrypt_string.decrypt(new int[]{47851, 191, 170, 172, 180, 187, 185, 164, 179, 178, 180, 187, 153, 142, 135, 132, 138, 143, 142, 153});
                        String message = decrypt_string.decrypt(new int[]{47929, 74, 92, 77, 122, 76, 75, 75, 92, 87, 77, 105, 85, 88, 64, 114, 92, 64, 21, 25, 75, 92, 74, 76, 84, 92, 25, 73, 75, 92, 85, 86, 88, 93, 3, 25}) + request.url;
                        Log.i(tag, message);
                    }
                }
            }
        } else {
            int mode = ProxyManager.mode;
            if (mode != 3 && mode != 2) {
                // Mode 1 cancels only the preload whose key equals the URL being served, looked up
                // in the map chosen by SourceType.of(networkFlag).
                if (mode == 1) {
                    DownloadTask2 removedTask = null;
                    synchronized (this.cacheMap) {
                        Map<String, DownloadTask2> tasks = this.cacheMap.get(SourceType.of(networkFlag));
                        if (tasks != null) {
                            removedTask = tasks.remove(currentUrl);
                        }
                    }

                    if (removedTask != null) {
                        removedTask.markCancelled();
                    }
                }
            } else {
                // Modes 2 and 3 empty both maps, so every preload stops while a URL is served.
                HashSet<DownloadTask2> cancelled = null;
                synchronized (this.cacheMap) {
                    int count = this.cacheMap.size();

                    for (int i = 0; i < count; ++i) {
                        Map<String, DownloadTask2> tasks = this.cacheMap.get(this.cacheMap.keyAt(i));
                        if (tasks != null) {
                            Collection<DownloadTask2> values = tasks.values();
                            if (values != null && !values.isEmpty()) {
                                if (cancelled == null) {
                                    cancelled = new HashSet<DownloadTask2>();
                                }

                                cancelled.addAll(values);
                            }

                            tasks.clear();
                        }
                    }
                }

                if (cancelled != null && !cancelled.isEmpty()) {
                    Iterator<DownloadTask2> iterator = cancelled.iterator();

                    while (iterator.hasNext()) {
                        AbstractRequest request = iterator.next();
                        request.markCancelled();
                        if (ProxyManager.DEBUG) {
                            String tag = decrypt_string.decrypt(new int[]{23083, 127, 106, 108, 116, 123, 121, 100, 115, 114, 116, 123, 89, 78, 71, 68, 74, 79, 78, 89});
                            String message = decrypt_string.decrypt(new int[]{55588, 87, 65, 80, 103, 81, 86, 86, 65, 74, 80, 116, 72, 69, 93, 111, 65, 93, 8, 4, 71, 69, 74, 71, 65, 72, 4, 84, 86, 65, 72, 75, 69, 64, 30, 4}) + request.appId;
                            Log.i(tag, message);
                        }
                    }

                    // In mode 3 the cancelled tasks' original requests are saved, so that
                    // updateNetwork(…, null) can start them again later.
                    if (mode == 3) {
                        synchronized (this.pendingRequests) {
                            for (DownloadTask2 task : cancelled) {
                                // The tag is the PreloadRequest attached by setTag in
                                // preloadWithHeaders. A null tag is skipped.
                                PreloadRequest request = (PreloadRequest) task.tag;
                                if (request != null) {
                                    this.pendingRequests.add(request);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Starts a background download of up to size bytes of url, read from the given urls, unless
     * enough is already cached, another task holds the key, or the current playback mode forbids
     * it. The map check and insert run under one lock, so concurrent calls with the same key
     * create at most one task.
     */
    public void preloadWithHeaders(boolean fromCache, boolean useCacheKey, int size, String url, Map<String, String> headers, String... urls) {
        boolean debug = ProxyManager.DEBUG;
        if (debug) {
            String tag = decrypt_string.decrypt(new int[]{57355, 95, 74, 76, 84, 91, 89, 68, 83, 82, 84, 91, 121, 110, 103, 100, 106, 111, 110, 121});
            String message = decrypt_string.decrypt(new int[]{37925, 85, 87, 64, 73, 74, 68, 65, 5, 86, 81, 68, 87, 81, 5, 92964, 92964, 92964, 92964});
            Log.d(tag, message);
        }

        // fromCache selects ProxyManager.fileCache, otherwise the cache set by setCacheListener.
        // Both the cache and the database must be set, or the call only logs an error.
        CacheBase cache = fromCache ? ProxyManager.fileCache : this.defaultCache;
        DatabaseManager database = this.cacheListener;
        if (cache != null && database != null) {
            // An empty url or an empty urls array returns quietly, with no task and no log.
            if (!TextUtils.isEmpty(url) && urls != null && urls.length > 0) {
                if (size <= 0) {
                    size = this.preloadSize;
                }

                // The key is url itself when useCacheKey is true, otherwise the hex digest of url.
                // cancelTask derives the key the same way, so both must stay in step.
                String cacheKey = !useCacheKey ? DigestUtil.hashToHex(url) : url;
                File cachedFile = cache.peekFile(cacheKey);
                // A file already at least size bytes long needs no preload. With size 163840, a
                // 200000-byte file is skipped and a 100000-byte file goes on to the next checks.
                if (cachedFile != null && cachedFile.length() >= (long) size) {
                    if (debug) {
                        Log.i(decrypt_string.decrypt(new int[]{40934, 178, 167, 161, 185, 182, 180, 169, 190, 191, 185, 182, 148, 131, 138, 137, 135, 130, 131, 148}), decrypt_string.decrypt(new int[]{48775, 233, 232, 167, 233, 226, 226, 227, 167, 247, 245, 226, 235, 232, 230, 227, 171, 167, 225, 238, 235, 226, 167, 244, 238, 253, 226, 189, 167}) + cachedFile.length() + decrypt_string.decrypt(new int[]{61401, 245, 249, 183, 188, 188, 189, 249, 169, 171, 188, 181, 182, 184, 189, 249, 170, 176, 163, 188, 227, 249}) + size);
                    }

                } else if (PreloadManager.getInstance().hasActiveTask(SourceType.of(fromCache), cacheKey)) {
                    if (debug) {
                        Log.w(decrypt_string.decrypt(new int[]{43603, 7, 18, 20, 12, 3, 1, 28, 11, 10, 12, 3, 33, 54, 63, 60, 50, 55, 54, 33}), decrypt_string.decrypt(new int[]{57628, 116, 125, 111, 60, 110, 105, 114, 114, 117, 114, 123, 60, 108, 110, 115, 100, 101, 60, 104, 125, 111, 119, 48, 60, 111, 119, 117, 108, 60, 108, 110, 121, 112, 115, 125, 120, 60, 122, 115, 110, 60, 119, 121, 101, 38, 60}) + url);
                    }

                } else {
                    // Reached only when the cached file is missing or short and PreloadManager
                    // reports no active task for this key.
                    DownloadTask2 task;
                    synchronized (this.cacheMap) {
                        Map<String, DownloadTask2> tasks = this.cacheMap.get(fromCache ? 1 : 0);
                        // A task already registered under this key, running or queued, makes this
                        // call a no-op.
                        if (tasks.containsKey(cacheKey)) {
                            return;
                        }

                        // The request is built before the mode checks, so mode 3 can defer it and
                        // any built task can carry it as its tag.
                        PreloadRequest request = new PreloadRequest(fromCache, useCacheKey, size, url, headers, urls);
                        String currentUrl = this.currentUrl;
                        if (currentUrl != null) {
                            int mode = ProxyManager.mode;
                            String tag;
                            String message;
                            // Mode 3 defers the request until updateNetwork is called with a null
                            // URL. Mode 2 drops it. Mode 1 drops it only when it targets the same
                            // cache and key as the URL being served.
                            if (mode == 3) {
                                synchronized (this.pendingRequests) {
                                    this.pendingRequests.add(request);
                                }

                                if (!debug) {
                                    return;
                                }

                                tag = decrypt_string.decrypt(new int[]{20695, 131, 150, 144, 136, 135, 133, 152, 143, 142, 136, 135, 165, 178, 187, 184, 182, 179, 178, 165});
                                message = decrypt_string.decrypt(new int[]{43477, 182, 180, 187, 182, 176, 185, 245, 165, 167, 176, 185, 186, 180, 177, 239, 245}) + url + decrypt_string.decrypt(new int[]{60122, 246, 250, 187, 190, 190, 250, 174, 181, 250, 170, 191, 180, 190, 179, 180, 189, 250, 171, 175, 191, 175, 191});
                                Log.w(tag, message);
                                return;
                            }

                            if (mode == 2) {
                                if (!debug) {
                                    return;
                                }

                                tag = decrypt_string.decrypt(new int[]{18085, 241, 228, 226, 250, 245, 247, 234, 253, 252, 250, 245, 215, 192, 201, 202, 196, 193, 192, 215});
                                message = decrypt_string.decrypt(new int[]{3920, 51, 49, 62, 51, 53, 60, 112, 32, 34, 53, 60, 63, 49, 52, 106, 112}) + url;
                                Log.w(tag, message);
                                return;
                            }

                            if (mode == 1 && this.networkFlag == fromCache && currentUrl.equals(cacheKey)) {
                                if (!debug) {
                                    return;
                                }

                                tag = decrypt_string.decrypt(new int[]{6398, 170, 191, 185, 161, 174, 172, 177, 166, 167, 161, 174, 140, 155, 146, 145, 159, 154, 155, 140});
                                message = decrypt_string.decrypt(new int[]{57547, 168, 170, 165, 168, 174, 167, 235, 187, 185, 174, 167, 164, 170, 175, 241, 235}) + url + decrypt_string.decrypt(new int[]{38366, 242, 254, 183, 170, 254, 183, 173, 254, 174, 178, 191, 167, 183, 176, 185});
                                Log.w(tag, message);
                                return;
                            }
                        }

                        List<Playlist.KeyValue> headerList = null;
                        // Headers are turned into a list and filtered by ProxyUtils, and each
                        // non-null entry is copied into a new KeyValue. Null headers give a null
                        // list.
                        List<Playlist.KeyValue> filteredHeaders = ProxyUtils.removeIgnoredHeaders(ProxyUtils.toHeaderList(headers));
                        if (filteredHeaders != null) {
                            headerList = new ArrayList<Playlist.KeyValue>(filteredHeaders.size());
                            int count = filteredHeaders.size();

                            for (int i = 0; i < count; ++i) {
                                Playlist.KeyValue header = filteredHeaders.get(i);
                                if (header != null) {
                                    headerList.add(new Playlist.KeyValue(header.key, header.value));
                                }
                            }
                        }

                        task = (new DownloadTask2.Builder()).setCache(cache).setDatabase(database).setAppId(url).setMediaType(cacheKey).setUrlQueue(new UrlQueue(ProxyUtils.filterHttpUrls(urls))).setHeaders(headerList).setMaxLength(size).setListener(this.removeListener).setTag(request).build();
                        // Registering the task under the lock, before it runs, is what lets later
                        // calls see the key as taken.
                        tasks.put(cacheKey, task);
                    }

                    // Submitted outside the map lock. The listener removes the key from the map
                    // when the task finishes.
                    this.executor.execute(task);
                }
            }
        } else {
            if (debug) {
                String tag = decrypt_string.decrypt(new int[]{20720, 164, 177, 183, 175, 160, 162, 191, 168, 169, 175, 160, 130, 149, 156, 159, 145, 148, 149, 130});
                String message = decrypt_string.decrypt(new int[]{44499, 176, 178, 176, 187, 182, 243, 188, 161, 243, 165, 186, 183, 182, 188, 131, 161, 188, 171, 170, 151, 145, 243, 189, 166, 191, 191, 243, 186, 189, 243, 131, 161, 182, 191, 188, 178, 183, 182, 161, 242, 242, 242});
                Log.e(tag, message);
            }

        }
    }

    /**
     * Same as preloadWithHeaders with no extra request headers.
     */
    public void preload(boolean fromCache, boolean useCacheKey, int size, String url, String... urls) {
        this.preloadWithHeaders(fromCache, useCacheKey, size, url, null, urls);
    }

    /**
     * Cancels a preload in the default-cache map whose key is the digest of url.
     */
    public void cancel(String url) {
        this.cancelTask(false, false, url);
    }

    /**
     * Removes and cancels the task for url, with the key derived as in preloadWithHeaders. The
     * work runs through ProxyUtils.runOffMainThread, and an empty url does nothing.
     */
    public void cancelTask(final boolean fromCache, final boolean useCacheKey, final String url) {
        if (!TextUtils.isEmpty(url)) {
            CacheTask cancelTask = new CacheTask(decrypt_string.decrypt(new int[]{59207, 36, 38, 41, 36, 34, 43, 103, 37, 103, 37, 103, 20})) {
                @Override
                public void run() {
                    AbstractRequest removed;
                    synchronized (cacheMap) {
                        Map<String, DownloadTask2> tasks = cacheMap.get(SourceType.of(fromCache));
                        if (tasks != null) {
                            removed = tasks.remove(useCacheKey ? url : DigestUtil.hashToHex(url));
                        } else {
                            removed = null;
                        }
                    }

                    if (removed != null) {
                        removed.markCancelled();
                    }

                }
            };
            ProxyUtils.runOffMainThread(cancelTask);
        }
    }

    /**
     * Builds the preload pool: no core threads, up to min(max(CPU count, 1), 4) threads, and idle
     * threads end after 60 seconds. With 8 CPUs the limit is 4, and with 2 CPUs it is 2.
     */
    private static ExecutorService createExecutor(final TaskQueue<Runnable> queue) {
        int threadCount = ProxyUtils.getCpuCount();
        if (threadCount < 1) {
            threadCount = 1;
        } else if (threadCount > 4) {
            threadCount = 4;
        }

        ExecutorService service = new SafeThreadPool(0, threadCount, 60L, TimeUnit.SECONDS, queue, new PreloadThreadFactory(), new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
                try {
                    // Runs when offer refused a task and the pool could not add a thread for it.
                    // The task is then put at the head of the queue instead of being dropped, and
                    // any error while doing so is only printed.
                    queue.offerFirst(runnable);
                    if (!ProxyManager.DEBUG) {
                        return;
                    }

                    String tag = decrypt_string.decrypt(new int[]{7857, 229, 240, 246, 238, 225, 227, 254, 233, 232, 238, 229, 229});
                    String message = decrypt_string.decrypt(new int[]{7265, 21, 0, 18, 10, 65, 19, 4, 11, 4, 2, 21, 4, 5, 65, 8, 15, 65, 17, 19, 4, 13, 14, 0, 5, 4, 19, 77, 65, 17, 20, 21, 65, 7, 8, 19, 18, 21, 64, 64, 64});
                    Log.i(tag, message);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
        return service;
    }

    /**
     * Deque used as the pool's work queue. It takes new tasks at the head, so the most recently
     * requested preload runs next.
     */
    public static final class TaskQueue<T> extends LinkedBlockingDeque<T> {
        private ThreadPoolExecutor executor;

        private TaskQueue() {
        }

        // Refuses the task while every thread is busy so the pool grows; the rejection handler then queues it at the front
        @Override
        public boolean offer(T item) {
            synchronized (this) {
                // Example: pool of 4, 2 threads alive and 2 busy. Then 2 ≥ 2 and 2 < 4, so offer
                // refuses and the pool starts a third thread. With 4 alive, the task is queued
                // instead.
                int poolSize = this.executor.getPoolSize();
                int activeCount = this.executor.getActiveCount();
                int maximumPoolSize = this.executor.getMaximumPoolSize();
                if (activeCount >= poolSize && poolSize < maximumPoolSize) {
                    if (ProxyManager.DEBUG) {
                        String tag = decrypt_string.decrypt(new int[]{7235, 23, 2, 4, 28, 19, 17, 12, 27, 26, 28, 23, 23});
                        String message = decrypt_string.decrypt(new int[]{39826, 241, 224, 247, 243, 230, 247, 178, 252, 247, 229, 178, 226, 224, 247, 254, 253, 243, 246, 247, 224, 178, 230, 250, 224, 247, 243, 246});
                        Log.i(tag, message);
                    }

                    return false;
                }
            }
            // offerFirst places the newest task ahead of older waiting ones.
            return this.offerFirst(item);
        }

        /**
         * May be called only once, with a non-null pool. A null pool throws NullPointerException,
         * and a second call throws IllegalStateException.
         */
        public void setExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor == null) {
                    if (executor != null) {
                        this.executor = executor;
                    } else {
                        throw new NullPointerException(decrypt_string.decrypt(new int[]{42972, 185, 164, 185, 191, 169, 168, 179, 174, 252, 189, 174, 187, 169, 177, 185, 178, 168, 252, 191, 189, 178, 251, 168, 252, 190, 185, 252, 178, 169, 176, 176, 253}));
                    }
                } else {
                    throw new IllegalStateException(decrypt_string.decrypt(new int[]{33099, 18, 36, 62, 107, 40, 42, 37, 107, 36, 37, 39, 50, 107, 40, 42, 39, 39, 107, 56, 46, 63, 14, 51, 46, 40, 62, 63, 36, 57, 99, 98, 107, 36, 37, 40, 46, 106}));
                }
            }
        }
    }

    /**
     * Holds every argument of a preloadWithHeaders call, so that a deferred or cancelled preload
     * can be replayed unchanged.
     */
    public static final class PreloadRequest {
        public final boolean fromCache;
        public final boolean useCacheKey;
        public final int size;
        public final String url;
        public final Map<String, String> headers;
        public final String[] urls;

        public PreloadRequest(boolean fromCache, boolean useCacheKey, int size, String url, Map<String, String> headers, String[] urls) {
            this.fromCache = fromCache;
            this.useCacheKey = useCacheKey;
            this.size = size;
            this.url = url;
            this.headers = headers;
            this.urls = urls;
        }

        /**
         * Equality uses fromCache, useCacheKey, size and url, and ignores headers and urls. url
         * must be non-null.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other != null && PreloadRequest.class == other.getClass()) {
                GlobalDownloaderHolder.PreloadRequest request = (GlobalDownloaderHolder.PreloadRequest) other;
                if (this.fromCache != request.fromCache) {
                    return false;
                } else if (this.useCacheKey != request.useCacheKey) {
                    return false;
                } else if (this.size != request.size) {
                    return false;
                } else {
                    return this.url.equals(request.url);
                }
            } else {
                return false;
            }
        }

        /**
         * Example: fromCache true, useCacheKey false and size 100 give ((1·31+0)·31+100)·31 =
         * 32891, to which url.hashCode() is added.
         */
        @Override
        public int hashCode() {
            int fromCacheBit = this.fromCache ? 1 : 0;
            int useCacheKeyBit = this.useCacheKey ? 1 : 0;
            return ((fromCacheBit * 31 + useCacheKeyBit) * 31 + this.size) * 31 + this.url.hashCode();
        }
    }
}
