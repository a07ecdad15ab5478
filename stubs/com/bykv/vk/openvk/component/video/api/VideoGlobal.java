// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source). // hand:comp compb
package com.bykv.vk.openvk.component.video.api;

/** The video SDK's global settings: the running application, the shared HTTP client, the player type. */
public class VideoGlobal {
    private static volatile com.bytedance.sdk.component.http.request.RequestOptions client;
    public VideoGlobal() {}
    public <R> R getCacheDir() { return null; }
    public static com.bytedance.sdk.component.http.request.RequestOptions getClient() {
        if (client == null) {
            synchronized (VideoGlobal.class) {
                if (client == null) client = new com.bytedance.sdk.component.http.request.RequestOptions();
            }
        }
        return client;
    }
    /** The running application, as the platform reports it; null when there is none. */
    public static android.content.Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (android.content.Context) app;
        } catch (Exception e) {
            return null;
        }
    }
    public static com.bykv.vk.openvk.component.video.api.HttpConfig getHttpConfig() { return null; }
    public static int getPlayerType() { return 0; }
}
