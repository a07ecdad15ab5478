/*
 * Holds process-wide static state for the video cache proxy: volatile feature flags and limits set
 * through simple setters and read by other classes, plus the shared context, database manager and
 * file caches. init must run before getLruCache or getDatabaseManager return anything non-null. It
 * connects the LRU cache to the database, the PreloadManager singleton and the
 * GlobalDownloaderHolder singleton. Only the first successful init takes effect for the caches;
 * later calls just refresh the stored context.
 */
package com.bykv.vk.openvk.component.video.cache2;

import com.bykv.vk.openvk.component.video.proxy.cache.PreloadManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bykv.vk.openvk.component.video.cache3.LruFileCache;
import com.bykv.vk.openvk.component.video.cache3.PlainFileCache;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.Set;

public class ProxyManager {

    public static final boolean DEBUG = LogUtils.isDebug();


    /**
     * Only the application context is stored, never the context passed in, so an activity is not
     * kept alive by this static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;

    private static volatile DatabaseManager databaseManager;


    public static volatile boolean ready;
    public static volatile boolean enabled = true;

    /**
     * Defaults to 0 until setCacheLimit is called.
     */
    public static volatile int cacheLimit = 0;

    /**
     * Null or a value of zero or less lets UrlQueue choose its own round count: one round for two
     * or more urls, two for a single url.
     */
    public static volatile Integer maxRounds;
    public static volatile int maxRetries = 3;
    public static volatile boolean networkAvailable;

    // Settings read by the proxy and download tasks; off by default.
    public static volatile boolean extraHeaderEnabled;
    public static volatile boolean validateCache;
    public static volatile boolean appendMode;
    public static volatile boolean preloadEnabled;
    public static volatile int progressMode;
    public static volatile int cacheMode;
    public static volatile int mode;

    public static void setPreloadEnabled(boolean enabled) {
        preloadEnabled = enabled;
    }

    public static void setCacheType(int type) {
        cacheMode = type;
    }

    public static volatile PlainFileCache fileCache;
    public static volatile LruFileCache lruCache;

    public static DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setEnabled(boolean enabled) {
        ProxyManager.enabled = enabled;
    }

    public static void setNetworkAvailable(boolean networkAvailable) {
        ProxyManager.networkAvailable = networkAvailable;
    }

    public static void setCacheLimit(int cacheLimit) {
        ProxyManager.cacheLimit = cacheLimit;
    }

    public static PlainFileCache getFileCache() {
        return fileCache;
    }

    /**
     * Both arguments are required; the cache is not checked against anything until after the
     * context is stored.
     */
    public static void init(LruFileCache cache, Context context) {

        if (cache == null || context == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{24913, 21, 56, 34, 58, 29, 35, 36, 18,
                    48, 50, 57, 52, 113, 48, 63, 53, 113, 18, 62, 63, 37, 52, 41, 37, 113, 50, 48, 63, 118, 37, 113, 51,
                    52, 113, 63, 36, 61, 61, 113, 112, 112, 112}));
        }
        // The context is refreshed on every call, even when the early return below skips the rest
        // of the setup.
        appContext = context.getApplicationContext();
        // Once an LRU cache is installed, later caches are ignored without an error.
        if(lruCache != null) {
            return;
        }
        PlainFileCache existing = fileCache;
        // Directories are compared by absolute path, so the LRU cache is refused if it points at
        // the same directory as the plain file cache already set.
        if (existing != null && existing.cacheDir.getAbsolutePath().equals(cache.cacheDir.getAbsolutePath())) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{1433, 221, 240, 234, 242, 213, 235, 236,
                    218, 248, 250, 241, 252, 185, 248, 247, 253, 185, 221, 240, 234, 242, 218, 248, 250, 241, 252, 185,
                    250, 248, 247, 190, 237, 185, 236, 234, 252, 185, 237, 241, 252, 185, 234, 248, 244, 252, 185, 253,
                    240, 235}));
        }
        lruCache = cache;
        databaseManager = DatabaseManager.getInstance(context);

        lruCache.addListener(new LruFileCache.CacheListener() {
            @Override
            public void onFileAdded(String cacheKey) {
                if(DEBUG) {
                    Log.i(decrypt_string.decrypt(new int[]{46829, 185, 172, 170, 178, 189, 191, 162, 181, 180, 178, 169,
                            132, 158, 134, 161, 159, 152, 174, 140, 142, 133, 136}), decrypt_string.decrypt(new int[]{60145,
                            159, 148, 134, 209, 146, 144, 146, 153, 148, 209, 146, 131, 148, 144, 133, 148, 149, 203, 209})
                            + cacheKey);
                }
            }

            @Override
            public void onFilesRemoved(Set<String> cacheKeys) {
                // When files are evicted from the LRU cache, their keys are deleted from the
                // database, so stored records follow the files on disk.
                getDatabaseManager().deleteKeys(cacheKeys, 0);
                if(DEBUG) {
                    Log.i(decrypt_string.decrypt(new int[]{53435, 239, 250, 252, 228, 235, 233, 244, 227, 226, 228, 255,
                            210, 200, 208, 247, 201, 206, 248, 218, 216, 211, 222}), decrypt_string.decrypt(new int[]{9569,
                            2, 0, 2, 9, 4, 65, 7, 8, 13, 4, 65, 19, 4, 12, 14, 23, 4, 5, 77, 65}) + cacheKeys);
                }
            }
        });


        // The same cache and database manager are handed to both singletons, so preloading and
        // downloading share one store.
        PreloadManager uniService = PreloadManager.getInstance();
        uniService.setUrlBuilder(cache);
        uniService.setCacheListener(databaseManager);

        GlobalDownloaderHolder innerService = GlobalDownloaderHolder.getInstance();
        innerService.setCacheListener(cache);
        innerService.setDatabaseManager(databaseManager);

    }

    public static LruFileCache getLruCache() {
        return lruCache;
    }
}
