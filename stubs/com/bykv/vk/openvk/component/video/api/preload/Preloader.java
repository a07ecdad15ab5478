// Stand-in for the video SDK's preloader interface (outside code, not in this source). // hand:comp
package com.bykv.vk.openvk.component.video.api.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.cache.preload.PreloadListener;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;

public interface Preloader {
    default void preload(Context context, VideoTask task, DownloadListener listener) { }

    default void preload(Context context, VideoTask task, DownloadListener2 listener) { }

    /** Result callbacks of the engine-backed preloader. */
    interface DownloadListener {
        default void onSuccess(VideoTask task, Object key) { }

        default void onFailure(VideoTask task, Object key, String message) { }

        default void onFinish(VideoTask task, Object key) { }
    }

    /** Result callbacks of the file preloader: the preload listener under the name callers use. */
    interface DownloadListener2 extends PreloadListener {
    }
}
