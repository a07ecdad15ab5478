// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api;

public class VideoGlobal {
    public VideoGlobal() {}
    public <R> R getCacheDir() { return null; }
    public static <R> R getClient() { return null; }
    public static android.content.Context getContext() { return null; }
    public static com.bykv.vk.openvk.component.video.api.HttpConfig getHttpConfig() { return null; }
    public static int getPlayerType() { return 0; }
}
