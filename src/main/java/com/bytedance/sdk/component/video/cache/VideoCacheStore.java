/*
 * Resolves cache subdirectories under a root set by setCacheRoot, and decides whether a video
 * task's data is already in the player engine's cache. Each directory getter builds its path on
 * first call, creates the directory if it is missing, and keeps the path until the root changes.
 * setCacheRoot should come before the getters; with a null root, string concatenation produces a
 * path that starts with the text null. isCached reads the engine's cache info, stores the bytes
 * cached from offset zero in cachedSize, and getCachedSize returns that stored value.
 */
package com.bytedance.sdk.component.video.cache;

import android.text.TextUtils;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.cache.PlaybackCallback;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.common.decrypt_string;

import java.io.File;

/**
 * TT播放器内部的存储实现类
 */


public class VideoCacheStore implements PlaybackCallback {

    /**
     * 缓存路径
     */

    private String preloadSubdir = decrypt_string.decrypt(new int[]{22774, 130, 130, 169, 128, 159, 146, 147, 153, 169, 132, 147, 129, 151, 132, 146, 169, 144, 131, 154, 154});
    private String cacheSubdir = decrypt_string.decrypt(new int[]{26299, 207, 207, 228, 205, 210, 223, 222, 212, 228, 217, 201, 218, 213, 223});
    private String mediaSubdir = decrypt_string.decrypt(new int[]{37447, 51, 51, 24, 49, 46, 35, 34, 40, 24, 52, 55, 43, 38, 52, 47});
    private String tempSubdir = decrypt_string.decrypt(new int[]{44831, 107, 107, 64, 105, 118, 123, 122, 112, 64, 123, 122, 121, 126, 106, 115, 107});
    private String spareDir = null;

    /**
     * Memoized full paths; null means the path has not been built under the current root.
     */
    private String preloadDir = null;
    private String cacheDir = null;
    private String mediaDir = null;
    private String tempDir = null;
    private String cacheRoot = null;

    /**
     * Last value recorded by isCached. It is shared across tasks because getCachedSize ignores its
     * argument.
     */
    private long cachedSize;

    @Override
    public String getMediaDir() {
        if (mediaDir == null) {
            mediaDir = cacheRoot + File.separator + mediaSubdir;
            File file = new File(mediaDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return mediaDir;
    }

    @Override
    public void setCacheRoot(String s) {
        // Memoized paths are dropped only when a non-empty root is replaced by a different value,
        // so the next getter rebuilds under the new root. Setting the same root again keeps them.
        if (!TextUtils.isEmpty(cacheRoot) && !cacheRoot.equals(s)) {
            preloadDir = null;
            cacheDir = null;
            mediaDir = null;
            tempDir = null;
            spareDir = null;
        }
        cacheRoot = s;
    }

    @Override
    public String getTempDir() {
        if (tempDir == null) {
            tempDir = cacheRoot + File.separator + tempSubdir;
            File file = new File(tempDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return tempDir;
    }

    @Override
    public String getCacheDir() {
        if (cacheDir == null) {
            cacheDir = cacheRoot + File.separator + cacheSubdir;
            File file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return cacheDir;
    }

    @Override
    public long getCachedSize(VideoTask videoTask) {
        // Returns the value from the most recent isCached call that found cache info, whichever
        // task that call was for.
        return cachedSize;
    }

    @Override
    public String getPreloadDir() {
        if (preloadDir == null) {
            preloadDir = cacheRoot + File.separator + preloadSubdir;
            File file = new File(preloadDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return preloadDir;
    }

    @Override
    public boolean isCached(VideoTask videoTask) {
        DataLoaderHelper.DataLoaderCacheInfo dataLoaderCacheInfo = TTVideoEngine.getCacheInfoByFilePath(videoTask.getUrlHash(), videoTask.getKey());
        boolean isCached = false;
        if (dataLoaderCacheInfo != null) {
            boolean isLoadFinished = videoTask.isLoadFinished();
            cachedSize = dataLoaderCacheInfo.mCacheSizeFromZero;

            // The target is version when positive, else buffer size. For example, version 0 and
            // buffer 512000 give 512000, and version 300000 gives 300000.
            int cacheTargetSize = videoTask.getVersion() > 0 ? videoTask.getVersion() : videoTask.getBufferSize();
            // A finished load compares against the duration cast to int instead of the target.
            int cacheSize = isLoadFinished ? (int) videoTask.getDuration() : cacheTargetSize;
            // For example, 600000 bytes cached from zero against a threshold of 512000 counts as
            // cached. With no cache info, the result stays false.
            if (dataLoaderCacheInfo.mCacheSizeFromZero >= cacheSize) {
                isCached = true;
            }
        }
        return isCached;
    }

    @Override
    public void clear() {

    }
}
