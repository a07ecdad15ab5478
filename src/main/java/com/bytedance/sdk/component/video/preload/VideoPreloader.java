/*
 * Queues a video for background download through TTVideoEngine and reports progress to an optional
 * listener. preload picks a byte target from the task, using Integer.MAX_VALUE as a full-length
 * sentinel, and checks existing engine cache against it. It stores 1 or 0 through setRetries as a
 * cache-hit flag. It then builds a PreloaderURLItem whose callback maps status codes 2, 3 and 5 to
 * onSuccess, onFailure and onFinish, and hands the item to the engine. Static counters of started,
 * successful, failed and finished items are updated under one shared lock.
 */
package com.bytedance.sdk.component.video.preload;

import android.content.Context;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener;
import com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo;
import com.bykv.vk.component.ttvideo.PreloaderURLItem;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.common.decrypt_string;

/**
 * 视频预加载
 */
public class VideoPreloader implements Preloader {
    /**
     * 加锁
     */
    private static Object lock = new Object();

    /**
     * Returns the same monitor that preload and the callback synchronize on, so callers can read
     * the counters under that lock.
     */
    public static Object getLock() {
        return lock;
    }

    /**
     * volatile makes updates visible, but ++ is read-modify-write, which is why every increment
     * here happens inside the lock.
     */
    public static volatile int failCount = 0;
    public static volatile int startCount = 0;
    public static volatile int finishCount = 0;
    public static volatile int successCount = 0;

    @Override
    public void preload(Context context, VideoTask videoTask, Preloader.DownloadListener downloadListener) {


        // For example, buffer 512000 on an unfinished load with version 0 gives 512000, and a
        // finished load gives the sentinel.
        long size = videoTask.getBufferSize();
        if (videoTask.isLoadFinished()) {
            size = Integer.MAX_VALUE;
        }
        // This check runs after the load-finished check, so a positive version overrides it. For
        // example, a finished load with version 300000 and duration 600000 ends with size 300000.
        int version = videoTask.getVersion();
        if (version > 0) {
            size = version;
            // A version that reaches the duration switches to the full-length sentinel. For
            // example, version 800000 against duration 600000 gives Integer.MAX_VALUE.
            if (size >= videoTask.getDuration()) {
                size = Integer.MAX_VALUE;

            }
        }
        // The lookup uses the same URL hash and key later passed to the item, so the check and the
        // download refer to the same cache entry.
        DataLoaderHelper.DataLoaderCacheInfo dataLoaderCacheInfo = TTVideoEngine.getCacheInfoByFilePath(videoTask.getUrlHash(), videoTask.getKey());

        VideoLogger.verbose(decrypt_string.decrypt(new int[]{2330, 78, 78, 76, 115, 126, 127, 117, 74, 104, 127, 118, 117, 123, 126, 83, 119, 106}), decrypt_string.decrypt(new int[]{27449, 109, 109, 116, 92, 93, 80, 88, 105, 85, 88, 64, 92, 75, 25, 92, 65, 92, 90, 111, 80, 93, 92, 86, 105, 75, 92, 85, 86, 88, 93, 3, 25, 74, 86, 76, 75, 90, 92, 109, 64, 73, 92, 25, 4, 25}), 0, decrypt_string.decrypt(new int[]{30717, 221, 141, 143, 152, 145, 146, 156, 153, 174, 148, 135, 152, 221, 192, 221}), size);
        // Stays 0 when the engine has no cache info for the task.
        int cacheLevel = 0;

        if (dataLoaderCacheInfo != null) {

            boolean needCache = false;

            if (size == Integer.MAX_VALUE) {

                // In the full-length case, cached bytes from zero are enough if they reach either
                // the duration or the media size the engine reports.
                if (dataLoaderCacheInfo.mCacheSizeFromZero >= videoTask.getDuration()
                        || dataLoaderCacheInfo.mCacheSizeFromZero >= dataLoaderCacheInfo.mMediaSize) {
                    needCache = true;
                }
            } else {

                // Otherwise the cached bytes must reach the chosen target. For example, 400000
                // cached against 512000 leaves needCache false.
                if (dataLoaderCacheInfo.mCacheSizeFromZero >= size) {
                    needCache = true;
                }
            }


            VideoLogger.verbose(decrypt_string.decrypt(new int[]{11724, 152, 152, 154, 165, 168, 169, 163, 156, 190, 169, 160, 163, 173, 168, 133, 161, 188}), decrypt_string.decrypt(new int[]{49126, 178, 178, 171, 131, 130, 143, 135, 182, 138, 135, 159, 131, 148, 198, 131, 158, 131, 133, 176, 143, 130, 131, 137, 182, 148, 131, 138, 137, 135, 130, 220, 198, 133, 135, 133, 142, 131, 175, 136, 128, 137, 200, 139, 165, 135, 133, 142, 131, 181, 143, 156, 131, 160, 148, 137, 139, 188, 131, 148, 137, 198, 219, 198}), dataLoaderCacheInfo.mCacheSizeFromZero, decrypt_string.decrypt(new int[]{54809, 57, 122, 120, 122, 113, 124, 80, 119, 127, 118, 55, 116, 84, 124, 125, 112, 120, 74, 112, 99, 124, 57, 36, 57}), dataLoaderCacheInfo.mMediaSize, decrypt_string.decrypt(new int[]{16986, 122, 41, 53, 47, 40, 57, 63, 14, 35, 42, 63, 122, 103, 122}), needCache ? 1 : 0);

            if (needCache) {
                cacheLevel = 1;
            }
        }

        // The task's retries field carries the cache-hit flag, 1 when existing cache already meets
        // the target.
        videoTask.setRetries(cacheLevel);

        // The item is built from the URL hash, the computed size, a single play URL and the task
        // key.
        PreloaderURLItem preloaderURLItem = new PreloaderURLItem(videoTask.getUrlHash(), null, size, new String[]{videoTask.getPlayUrl()}, videoTask.getKey());

        preloaderURLItem.setCallBackListener(new IPreLoaderItemCallBackListener() {

            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
                // Holding the shared lock keeps the counter increments and the summary log
                // consistent with one another and with startCount.
                synchronized (getLock()) {
                    if (preLoaderItemCallBackInfo != null) {
                        int keyInt = preLoaderItemCallBackInfo.getKey();

                        VideoLogger.verbose(decrypt_string.decrypt(new int[]{53176, 236, 236, 238, 209, 220, 221, 215, 232, 202, 221, 212, 215, 217, 220, 241, 213, 200}), decrypt_string.decrypt(new int[]{41536, 20, 20, 13, 37, 36, 41, 33, 16, 44, 33, 57, 37, 50, 96, 37, 56, 37, 35, 22, 41, 36, 37, 47, 16, 50, 37, 44, 47, 33, 36, 122, 96, 35, 33, 44, 44, 34, 33, 35, 43, 96, 43, 37, 57, 96, 125}), keyInt, decrypt_string.decrypt(new int[]{17904, 208, 208, 150, 153, 156, 149, 184, 145, 131, 152, 208, 205}), videoTask.getUrlHash());
                        // Codes other than 2, 3 and 5 reach neither the listener nor any counter,
                        // but they are still logged below.
                        switch (keyInt) {
                            case 2:

                                if (downloadListener != null) {
                                    // The status code itself, here 2, is passed to the listener as
                                    // its second argument.
                                    downloadListener.onSuccess(videoTask, preLoaderItemCallBackInfo.getKey());
                                }
                                successCount++;

                                break;
                            case 3:
                                if (downloadListener != null) {
                                    // Failure passes the status code 3 together with a fixed
                                    // message string.
                                    downloadListener.onFailure(videoTask, preLoaderItemCallBackInfo.getKey(), decrypt_string.decrypt(new int[]{22328, 93, 74, 74, 87, 74}));
                                }
                                failCount++;

                                break;
                            case 5:
                                if (downloadListener != null) {
                                    downloadListener.onFinish(videoTask, preLoaderItemCallBackInfo.getKey());
                                }
                                finishCount++;
                                break;
                        }

                        // The completed total logged here is the sum of success, fail and finish
                        // counts, compared with startCount.
                        VideoLogger.verbose(decrypt_string.decrypt(new int[]{29214, 74, 74, 72, 119, 122, 123, 113, 78, 108, 123, 114, 113, 127, 122, 87, 115, 110}), decrypt_string.decrypt(new int[]{49933, 125, 127, 104, 97, 98, 108, 105, 68, 121, 104, 96, 68, 99, 107, 98, 55, 45, 45, 125, 127, 104, 89, 100, 96, 104, 45, 48, 45}), startCount, decrypt_string.decrypt(new int[]{47948, 108, 108, 47, 45, 32, 32, 46, 45, 47, 39, 108, 113}), successCount + failCount + finishCount, decrypt_string.decrypt(new int[]{30654, 158, 158, 221, 223, 210, 210, 220, 223, 221, 213, 140, 158, 131}), successCount, decrypt_string.decrypt(new int[]{35128, 24, 24, 91, 89, 84, 84, 90, 89, 91, 83, 11, 5}), failCount, decrypt_string.decrypt(new int[]{32875, 75, 75, 8, 10, 7, 7, 9, 10, 8, 0, 94, 75, 86}), finishCount);
                    }
                }
            }

        });


        VideoLogger.verbose(decrypt_string.decrypt(new int[]{56817, 165, 165, 167, 152, 149, 148, 158, 161, 131, 148, 157, 158, 144, 149, 184, 156, 129}), decrypt_string.decrypt(new int[]{62747, 79, 79, 86, 126, 127, 114, 122, 75, 119, 122, 98, 126, 105, 59, 126, 99, 126, 120, 77, 114, 127, 126, 116, 75, 105, 126, 119, 116, 122, 127, 59, 104, 111, 122, 105, 111, 33, 59, 125, 114, 119, 126, 85, 122, 118, 126, 59, 38, 59}), videoTask.getUrlHash(), decrypt_string.decrypt(new int[]{61319, 167, 242, 245, 235, 167, 186}), videoTask.getPlayUrl(), decrypt_string.decrypt(new int[]{17398, 214, 159, 133, 190, 196, 192, 195, 203}), videoTask.isBackupUsable(), decrypt_string.decrypt(new int[]{42877, 93, 13, 15, 24, 14, 20, 7, 24, 64}), videoTask.getBufferSize(), decrypt_string.decrypt(new int[]{42698, 234, 186, 171, 190, 162, 247}), videoTask.getKey());

        // Incremented before the item reaches the engine, so callbacks for this item always count
        // against a start already recorded.
        synchronized (lock) {
            startCount++;
        }
        // preload returns without waiting. All results arrive later through the callback
        // registered above.
        TTVideoEngine.addTask(preloaderURLItem);

        VideoLogger.verbose(decrypt_string.decrypt(new int[]{5394, 70, 70, 68, 123, 118, 119, 125, 66, 96, 119, 126, 125, 115, 118, 91, 127, 98}), decrypt_string.decrypt(new int[]{53571, 23, 23, 14, 38, 39, 42, 34, 19, 47, 34, 58, 38, 49, 99, 38, 59, 38, 32, 21, 42, 39, 38, 44, 19, 49, 38, 47, 44, 34, 39, 99, 38, 45, 39, 121, 99, 37, 42, 47, 38, 13, 34, 46, 38, 99, 126, 99}), videoTask.getUrlHash());

    }
}
