/*
 * Resolves the on-disk cache base directory once and lazily builds two cache managers rooted at
 * it, with getCacheByType choosing between them. The base directory comes from a storage-type
 * setting that picks one of two StorageUtils locations, and that type is kept for getNetworkType.
 * Both managers are created with double-checked locking on the class and published through
 * volatile fields, while path strings are cached in plain static fields on first use.
 * getCacheStats and getCacheSizeLimits describe both locations side by side in groups of four.
 */
package com.bytedance.sdk.openadsdk.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.PlaybackCallback;
import com.bykv.vk.openvk.component.video.cache.file.CacheFileManager;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.StorageUtils;
import com.bytedance.sdk.component.video.cache.VideoCacheStore;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessConfig;
import com.common.decrypt_string;

import java.io.File;

public class CachePaths {
    /**
     * Built on first request by getPrimaryCache; volatile so the unlocked first check sees a fully
     * set-up instance.
     */
    public static volatile PlaybackCallback primaryCache;
    public static volatile PlaybackCallback secondaryCache;
    /**
     * Holds the storage type last read from settings; stays 1 until getBaseDir first runs with an
     * empty base path.
     */
    private static int networkType = 1;
    /**
     * Public and writable; a non-empty value here is used as the base directory instead of the
     * settings-based one.
     */
    public static String baseDirPath;
    private static String videoCacheDir;
    private static String videoCachePath;

    private static PlaybackCallback getPrimaryCache() {
        PlaybackCallback playbackCallback;
        if (primaryCache == null) {
            synchronized (CachePaths.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (primaryCache == null) {
                    playbackCallback = new CacheFileManager();
                    playbackCallback.setBaseDir(getBaseDir());
                    playbackCallback.initDirs();
                    // Assigned only after the base dir is set and the dirs are initialised, so
                    // other threads never get a half-configured instance.
                    primaryCache = playbackCallback;
                }
            }
        }
        playbackCallback = primaryCache;
        return playbackCallback;
    }

    public static String getVideoCacheDir() {
        // Computed once; later changes to baseDirPath do not change the cached value.
        if (videoCacheDir == null) {
            videoCacheDir = getCachePath(decrypt_string.decrypt(new int[]{17448, 91, 88, 68, 73, 91, 64, 119, 65, 69, 73, 79, 77}));
        }
        return videoCacheDir;
    }

    private static String getBaseDir() {
        String createCacheDir;
        // Null or empty both count as unset, so the setting is read and a directory created.
        if (!TextUtils.isEmpty(baseDirPath)) {
            createCacheDir = baseDirPath;
        } else {
            networkType = AppContext.getSettings().getCacheStorageType();
            createCacheDir = createCacheDir(networkType);
            // Stored so later calls skip the settings read and the directory creation.
            baseDirPath = createCacheDir;
        }
        return createCacheDir;
    }

    public static PlaybackCallback getCacheByType(int type) {
        // Only type 1 selects the secondary store; every other value, including 0 and negatives,
        // gets the primary manager.
        if (type == 1) {
            return getSecondaryCache();
        }
        return getPrimaryCache();
    }

    public static String getCacheRootPath() {
        return getBaseDir() + File.separator + decrypt_string.decrypt(new int[]{20893, 235, 244, 249, 248, 242, 194, 255, 239, 252, 243, 249});
    }

    public static String getCachePath(String childPath) {
        // Joins with the platform separator, e.g. a base of /data/x and child v gives /data/x/v.
        return getBaseDir() + File.separator + childPath;
    }

    public static String getVideoCachePath() {
        if (videoCachePath == null) {
            videoCachePath = getCachePath(decrypt_string.decrypt(new int[]{23738, 211, 215, 219, 221, 223}));
        }
        return videoCachePath;
    }

    private static PlaybackCallback getSecondaryCache() {
        PlaybackCallback playbackCallback;
        if (secondaryCache == null) {
            synchronized (CachePaths.class) {
                if (secondaryCache == null) {
                    playbackCallback = new VideoCacheStore();
                    playbackCallback.setCacheRoot(getBaseDir());
                    playbackCallback.initDirs();
                    secondaryCache = playbackCallback;
                }
            }
        }
        playbackCallback = secondaryCache;
        return playbackCallback;
    }

    public static int getNetworkType() {
        return networkType;
    }

    private static String createCacheDir(int isWifi) {
        File file;
        Context context = AppContext.getContext();
        String dirName = decrypt_string.decrypt(new int[]{22012, 136, 136, 163, 157, 152});
        // Type 1 uses StorageUtils.getCacheDir; every other value uses the alternate directory.
        // Both pass the multi-process flag.
        if (isWifi == 1) {
            LogUtils.error(decrypt_string.decrypt(new int[]{14885, 102, 68, 70, 77, 64, 97, 76, 87, 102, 74, 75, 86, 81, 68, 75, 81, 86}), decrypt_string.decrypt(new int[]{58409, 109398, 102657, 112044, 95425, 114545, 111745}));
            file = StorageUtils.getCacheDir(context, MultiProcessConfig.isSupported(), dirName);
        } else {
            LogUtils.error(decrypt_string.decrypt(new int[]{14885, 102, 68, 70, 77, 64, 97, 76, 87, 102, 74, 75, 86, 81, 68, 75, 81, 86}), decrypt_string.decrypt(new int[]{6102, 88233, 90878, 85696, 100158, 85134, 83838}));
            file = StorageUtils.getAlternateCacheDir(context, MultiProcessConfig.isSupported(), dirName);
        }
        // A plain file at the target path would block mkdirs, so it is deleted first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            // The mkdirs result is not checked; the absolute path is returned either way.
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String[] getCacheStats() {
        // Builds throwaway stores at both locations only to read their four subdirectory paths;
        // this creates both base directories on disk but leaves baseDirPath and networkType
        // unchanged.
        String path1 = createCacheDir(1);
        VideoCacheStore cache1 = new VideoCacheStore();
        cache1.setCacheRoot(path1);

        String path2 = createCacheDir(0);
        VideoCacheStore cache2 = new VideoCacheStore();
        cache2.setCacheRoot(path2);

        return new String[]{
            cache1.getPreloadDir(), cache1.getCacheDir(), cache1.getMediaDir(), cache1.getTempDir(),
            cache2.getPreloadDir(), cache2.getCacheDir(), cache2.getMediaDir(), cache2.getTempDir()
        };
    }

    // Two groups of four limits, in the same order as getCacheStats
    public static long[] getCacheSizeLimits() {
        // Each group is small, large, faster and trust: 10, 20 and 30 MiB, with trust equal to
        // large. For example 10*1024*1024 = 10485760 bytes, which fits in an int before widening
        // to long.
        long wifi_small = 10 * 1024 * 1024;
        long wifi_large = 20 * 1024 * 1024;
        long wifi_faster = 30 * 1024 * 1024;
        long wifi_trust = wifi_large;

        // The second group uses the same four values as the first.
        long nowifi_small = 10 * 1024 * 1024;
        long nowifi_large = 20 * 1024 * 1024;
        long nowifi_faster = 30 * 1024 * 1024;
        long nowifi_trust = nowifi_large;

        return new long[] {
                wifi_small, wifi_large, wifi_faster, wifi_trust,
                nowifi_small, nowifi_large, nowifi_faster, nowifi_trust
        };
    }
}
