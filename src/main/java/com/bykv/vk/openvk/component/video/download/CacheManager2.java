/*
 * Process-wide entry point that sets up the video disk cache and preload proxy, then feeds preload
 * requests to one background thread. The first getInstance builds the singleton, and its
 * constructor runs start(). start creates an LruFileCache in a subfolder of the app cache
 * directory, enables the proxy, and starts PreloadManager and the CacheWorker. enqueue retries
 * start when the cache could not be made, then hands the VideoTask to the worker. The worker turns
 * it into a CacheTask and makes the matching GlobalDownloaderHolder call on its own thread.
 * getCachePath builds the proxy URL a player should use for a task.
 */
package com.bykv.vk.openvk.component.video.download;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoGlobal;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.cache2.ProxyManager;
import com.bykv.vk.openvk.component.video.proxy.cache.PreloadManager;
import com.bykv.vk.openvk.component.video.cache2.GlobalDownloaderHolder;
import com.bykv.vk.openvk.component.video.cache3.LruFileCache;
import com.bykv.vk.openvk.component.video.proxy.util.ProxyUtils;
import com.bytedance.sdk.component.executor3.ProxyThread;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CacheManager2 {

    public static final boolean ENABLED = VideoLogger.isEnabled();
    private HashMap<String, Boolean> cacheFlags;

    /**
     * The directory is created if missing; if it still cannot be used, the constructor's
     * IOException is caught and null is returned, so start() fails and the next enqueue tries
     * again.
     */
    private static LruFileCache createDiskCache() {
        LruFileCache cache = null;

        String diskCacheDir = decrypt_string.decrypt(new int[]{55382, 38, 36, 57, 46, 47, 9, 53, 55, 53, 62, 51});
        File dir = new File(VideoGlobal.getContext().getCacheDir(), diskCacheDir);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            cache = new LruFileCache(dir);
            // Limit of 100 MB; setMaxSize also schedules the first delayed trim.
            cache.setMaxSize(100 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cache;
    }

    public static CacheManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    private CacheManager2() {
        cacheFlags = new HashMap<>();
        start();
    }

    private CacheWorker worker;

    public boolean start() {
        // Once the worker exists, start does nothing and returns true, so enqueue can call it on
        // every request.
        if (worker != null) return true;
        LruFileCache cache = createDiskCache();
        if (cache == null) return false;
        ProxyManager.setEnabled(true);
        ProxyManager.setPreloadEnabled(true);
        ProxyManager.setCacheType(1);
        PreloadManager.getInstance().start();
        try {
            worker = new CacheWorker();
            worker.setName(decrypt_string.decrypt(new int[]{25757, 254, 238, 247, 194, 235, 244, 249, 248, 242, 194, 254, 252, 254, 245, 248, 194, 237, 239, 248, 241, 242, 252, 249, 248, 239}));
            worker.start();
            ProxyManager.init(cache, VideoGlobal.getContext());
            GlobalDownloaderHolder.getInstance().onProgress(30000, 30000, 30000);
        } catch (Exception e) {
            return false;
        }

        // The preload size is 10*1024*1024 - 1 = 10,485,759 bytes.
        GlobalDownloaderHolder.getInstance().setPreloadSize(10 * 1024 * 1024 - 1);

        return true;
    }

    public boolean enqueue(VideoTask task) {
        if (!start()) return false;
        worker.submitTask(task);
        return true;
    }

    /**
     * The proxy URL is keyed by the task's urlHash when present, otherwise by the play URL itself,
     * and both cases pass the play URL as the source. A null task gives null.
     */
    public String getCachePath(VideoTask task) {
        if (task ==  null) return null;
        String extra = null;
        boolean hasExtra = !TextUtils.isEmpty(task.getUrlHash());
        if (hasExtra) {
            extra = task.getUrlHash();
        } else {
            extra = task.getPlayUrl();
        }
        return PreloadManager.getInstance().buildProxyUrl(false, hasExtra, extra, task.getPlayUrl());
    }

    /**
     * Holder idiom: the class loader creates the instance on first access, giving lazy,
     * thread-safe construction without explicit locking.
     */
    public static class InstanceHolder {
        private static final CacheManager2 instance = new CacheManager2();

        public static CacheManager2 getInstance() {
            return instance;
        }
    }

    /**
     * A single thread makes all the download calls. Producers add to readyTasks under this
     * object's monitor and notify, and the loop drains the queues while holding the same monitor.
     */
    public class CacheWorker extends ProxyThread {

        private boolean running = true;
        /**
         * Pool of at most 10 recycled CacheTask objects; once full, offer drops the extra ones.
         */
        private final Queue<CacheTask> idleTasks = new ArrayBlockingQueue<>(10);
        private Queue<CacheTask> pendingTasks = new LinkedBlockingQueue<>();
        private Queue<CacheTask> readyTasks = new LinkedBlockingQueue<>();

        public CacheWorker() {
            super(decrypt_string.decrypt(new int[]{23101, 107, 84, 89, 88, 82, 126, 92, 94, 85, 88, 109, 79, 88, 81, 82, 92, 89, 88, 79, 25, 109, 79, 88, 113, 82, 92, 89, 105, 85, 79, 88, 92, 89}));
        }

        @Override
        public void run() {
            // Each pass holds the monitor until wait() releases it, so a submit cannot land
            // between the emptiness checks and the wait and go unnoticed.
            while (running) {
                //dispatch all tasks
                synchronized (this) {

                    if (!readyTasks.isEmpty()) {
                        // Ready tasks become pending ones here, so a task submitted before this
                        // pass is also executed in it.
                        dispatchReady();
                    }

                    while (!pendingTasks.isEmpty()) {
                        CacheTask task = pendingTasks.poll();
                        if (task == null) continue;
                        switch (task.action) {
                            case 0: // preload the task's http urls
                                // Only keys accepted by ProxyUtils.isHttpUrl are passed on, so ks
                                // can end up empty.
                                if (task.keys != null && task.keys.length > 0) {
                                    ArrayList<String> urls = new ArrayList<>();
                                    for (String url : task.keys) {
                                        if (ProxyUtils.isHttpUrl(url)) {
                                            urls.add(url);
                                        }
                                    }
                                    String[] ks = urls.toArray(new String[urls.size()]);
                                    boolean hasExtra = !TextUtils.isEmpty(task.extra);
                                    GlobalDownloaderHolder.getInstance().preload(false, hasExtra, task.priority, task.url, ks);
                                }
                                break;
                            case 1: // cancel one url
                                GlobalDownloaderHolder.getInstance().cancel(task.url);
                                break;
                            case 2: // pause all
                                GlobalDownloaderHolder.getInstance().clearAll();
                                break;
                            // The LRU cache trims to zero, and the plain cache deletes its files
                            // off the main thread.
                            case 3: // clear the disk caches
                                GlobalDownloaderHolder.getInstance().clearAll();
                                if (ProxyManager.getLruCache() != null) {
                                    ProxyManager.getLruCache().clear();
                                }
                                if (ProxyManager.getFileCache() != null) {
                                    ProxyManager.getFileCache().clearAsync();
                                }

                                break;
                            case 4: // stop the worker
                                GlobalDownloaderHolder.getInstance().clearAll();
                                running = false;
                                break;
                        }
                        // Every processed task is reset and returned to the pool, whatever its
                        // action.
                        recycleTask(task);
                    }

                    try {
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        private void assertWorker() {
        }

        private void assertNotWorker() {
        }

        private void dispatchReady() {
            assertWorker();
            while (true) {
                CacheTask task = readyTasks.poll();
                if (task == null) break;
                task.url = task.request.getPlayUrl();
                task.keys = new String[] { task.request.getPlayUrl() };
                // Priority is the request's version, falling back to the buffer size when the
                // version is 0 or below: version 0 with buffer size 512 gives 512.
                int priority = task.request.getVersion();
                if (priority <= 0) {
                    priority = task.request.getBufferSize();
                }
                task.priority = priority;
                task.extra = task.request.getUrlHash();
                // With a urlHash the task is keyed by it, otherwise by the play URL; keys always
                // holds the play URL.
                if (!TextUtils.isEmpty(task.request.getUrlHash())) {
                    task.url = task.request.getUrlHash();
                }
                // Cleared so that a pooled task does not keep the VideoTask reachable.
                task.request = null;
                enqueueTask(task);
            }
        }

        private void recycleTask(CacheTask task) {
            assertWorker();
            task.keys = null;
            task.url = null;
            task.action = -1;
            task.request = null;
            idleTasks.offer(task);
        }

        /**
         * Runs on the submitting thread; it reuses a pooled task when one is available and
         * allocates one otherwise.
         */
        private CacheTask obtainTask(int action, VideoTask request) {
            assertNotWorker();
            LogUtils.d(decrypt_string.decrypt(new int[]{24203, 221, 226, 239, 238, 228, 200, 234, 232, 227, 238, 219, 249, 238, 231, 228, 234, 239, 238, 249}), decrypt_string.decrypt(new int[]{55278, 158, 129, 129, 130, 212, 206}) + idleTasks.size());
            CacheTask task = idleTasks.poll();
            if (task == null) task = new CacheTask();
            task.action = action;
            task.request = request;
            return task;
        }

        /**
         * notify() needs the caller to hold this worker's monitor, as dispatchReady does when
         * called inside run's synchronized block.
         */
        private void enqueueTask(CacheTask task) {
            assertWorker();
            if (task == null) return;
            pendingTasks.offer(task);
            notify();
        }

        private synchronized void addReadyTask(CacheTask readyTask) {
            assertNotWorker();
            readyTasks.add(readyTask);
            notify();
        }

        public void submitTask(VideoTask request) {
            CacheTask task = obtainTask(0, request);
            addReadyTask(task);
        }

        /**
         * action codes: 0 preload, 1 cancel one URL, 2 stop all downloads, 3 clear the caches, 4
         * stop the worker; -1 marks a recycled task.
         */
        public class CacheTask {

            public int action;
            public String url;
            public String[] keys;
            public int priority;
            public String extra;
            public VideoTask request;
        }

    }
}
