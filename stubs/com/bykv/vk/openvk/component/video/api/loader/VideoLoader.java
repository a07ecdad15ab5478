// Stand-in for the video SDK's loader facade over a preloader (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.loader;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;

public class VideoLoader {
    private final Preloader preloader;

    public VideoLoader() { this(null); }

    public VideoLoader(Preloader preloader) { this.preloader = preloader; }

    /**
     * Hands the task to the preloader. Both of its listener shapes are bridged to a0's callbacks;
     * a preloader answers through the one it implements (the other is a no-op).
     */
    public void load(android.content.Context a0, final VideoTask a1, final DownloadListener2 a2) {
        if (preloader == null) {
            return;
        }
        preloader.preload(a0, a1, new Preloader.DownloadListener() {
            @Override
            public void onSuccess(VideoTask task, Object key) { if (a2 != null) a2.onFinish(task, code(key)); }

            @Override
            public void onFailure(VideoTask task, Object key, String message) { if (a2 != null) a2.onError(task, code(key), message); }

            @Override
            public void onFinish(VideoTask task, Object key) { if (a2 != null) a2.onCancel(task, code(key)); }
        });
        preloader.preload(a0, a1, new Preloader.DownloadListener2() {
            @Override
            public void onSuccess(VideoTask task, int progress) { if (a2 != null) a2.onFinish(task, progress); }

            @Override
            public void onFailed(VideoTask task, int code, String message) { if (a2 != null) a2.onError(task, code, message); }

            @Override
            public void onCanceled(VideoTask task, int state) { if (a2 != null) a2.onCancel(task, state); }
        });
    }

    private static int code(Object key) {
        return key instanceof Number ? ((Number) key).intValue() : 0;
    }

    public static class DownloadListener2 {
        public DownloadListener2() {}
        public void onCancel(VideoTask a0, int a1) { }
        public void onError(VideoTask a0, int a1, java.lang.String a2) { }
        public void onFinish(VideoTask a0, int a1) { }
    }
}
