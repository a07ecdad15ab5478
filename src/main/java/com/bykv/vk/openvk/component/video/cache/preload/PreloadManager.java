/*
 * Keeps one VideoDownloader per URL hash, which lets repeated preloads of the same video share a
 * single download while each adds its own listener. Preload and cancel both lock on the class, so
 * a check followed by a put or remove cannot interleave with another call. CacheFileManager reads
 * the preloaders map to protect files that are still downloading.
 */
package com.bykv.vk.openvk.component.video.cache.preload;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.preload.Preloader.DownloadListener2;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.common.decrypt_string;

import java.util.concurrent.ConcurrentHashMap;

public class PreloadManager {

    /**
     * Holds only downloaders that have not been cancelled, since cancelPreload removes an entry
     * before marking it cancelled.
     */
    public static final ConcurrentHashMap<String, VideoDownloader> preloaders = new ConcurrentHashMap<>();

    public static void preload(Context cxt, VideoTask videoModel, DownloadListener2 dl) {
        synchronized (PreloadManager.class) {
            if (videoModel == null) {
                VideoLogger.debug(decrypt_string.decrypt(new int[]{36527, 143, 218, 221, 195, 114350, 203, 198, 221, 143, 206, 193, 203, 143, 199, 206, 220, 199, 143, 198, 220, 143, 194, 218, 220, 219, 143, 223, 221, 192, 223, 202, 221, 219, 214, 143, 143, 143, 198, 193, 143, 249, 198, 203, 202, 192, 230, 193, 201, 192, 226, 192, 203, 202, 195}));
                return;
            }
            // Below API 23, no downloader is created and the listener is never added.
            if (Build.VERSION.SDK_INT >= 23) {
                VideoDownloader downloader = preloaders.get(videoModel.getUrlHash());
                if (downloader == null) {
                    downloader = new VideoDownloader(cxt, videoModel);
                    preloaders.put(videoModel.getUrlHash(), downloader);
                    VideoLogger.debugVerbose(decrypt_string.decrypt(new int[]{6624, 182, 137, 132, 133, 143, 166, 137, 140, 133, 173, 129, 142, 129, 135, 133, 146}), new Object[]{decrypt_string.decrypt(new int[]{4309, 165, 167, 176, 185, 186, 180, 177, 131, 188, 177, 176, 186, 239, 245, 245, 182, 180, 182, 189, 176, 245, 166, 188, 175, 176, 245, 232, 245}), videoModel.getUrlHash(), videoModel.getUrlHash()});
                }

                // Every call adds its listener, including calls for a URL hash that already has a
                // downloader.
                downloader.addListener(dl);
            }

            // This log line runs on every API level, including those where nothing was started.
            VideoLogger.debugVerbose(decrypt_string.decrypt(new int[]{49672, 94, 97, 108, 109, 103, 78, 97, 100, 109, 69, 105, 102, 105, 111, 109, 122}), new Object[]{decrypt_string.decrypt(new int[]{52924, 204, 206, 217, 208, 211, 221, 216, 234, 213, 216, 217, 211, 134, 156, 156, 223, 221, 223, 212, 217, 156, 207, 213, 198, 217, 156, 129, 156}), videoModel.getUrlHash(), videoModel.getUrlHash()});
        }
    }

    /**
     * Expects a non-null task, because getUrlHash is called on it directly.
     */
    public static void cancelPreload(VideoTask videoModel) {
        synchronized (PreloadManager.class) {
            if (Build.VERSION.SDK_INT >= 23) {
                // The entry is removed first, so a later preload for the same hash starts a fresh
                // downloader instead of reusing the cancelled one.
                VideoDownloader downloader = preloaders.remove(videoModel.getUrlHash());
                if (downloader != null) {
                    downloader.setCanceled(true);
                }
                VideoLogger.debugVerbose(decrypt_string.decrypt(new int[]{50647, 129, 190, 179, 178, 184, 145, 190, 187, 178, 154, 182, 185, 182, 176, 178, 165}), new Object[]{decrypt_string.decrypt(new int[]{14235, 233, 254, 246, 244, 237, 254, 203, 233, 254, 247, 244, 250, 255, 161, 187, 187, 248, 250, 248, 243, 254, 187, 232, 242, 225, 254, 187, 166, 187}), videoModel.getUrlHash(), videoModel.getUrlHash()});
            }
        }
    }
}
