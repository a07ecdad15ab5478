// Stand-in for the video SDK's preload result listener (outside code, not in this source). // hand:comp
package com.bykv.vk.openvk.component.video.api.cache.preload;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;

public interface PreloadListener {
    default void onSuccess(VideoTask task, int progress) { }

    default void onFailed(VideoTask task, int code, String message) { }

    default void onCanceled(VideoTask task, int state) { }
}
