/*
 * Implements the Preloader interface by handing each request to PreloadManager. After the request
 * is registered, it logs and tells VideoConfig that the configuration changed.
 */
package com.bykv.vk.openvk.component.video.cache.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.api.preload.Preloader.DownloadListener2;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.core.VideoConfig;
import com.common.decrypt_string;

public class PreloadImpl implements Preloader {

    @Override
    public void preload(Context context, VideoTask videoModel, DownloadListener2 downloadListener) {
        PreloadManager.preload(context, videoModel, downloadListener);
        VideoLogger.debug(decrypt_string.decrypt(new int[]{59125, 176, 141, 144, 150, 213, 150, 153, 144, 148, 135, 213, 131, 156, 145, 144, 154, 213, 150, 148, 150, 157, 144, 216, 216, 213, 165, 135, 144}));
        // Runs after the preload request is registered, even when PreloadManager ignored it
        // because the task was null.
        VideoConfig.notifyConfigChanged();
    }
}
