// Stand-in for the bundled ad SDK's AdPreloader (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class AdPreloader {
    public AdPreloader() {}
    public static class LoadCallback {    public void onSuccess(com.bytedance.sdk.openadsdk.entity.ImageInfo p0, com.bytedance.sdk.component.image.ResponseInfo p1) {}
    public void onError() {}
    public void onTimeout() {}
}
    public static android.graphics.drawable.Drawable bytesToDrawable(java.lang.Object p0, int p1) { return null; }
    public static <R> R preloadAdWithStatus(java.lang.Object p0, int p1, int p2, java.lang.Object p3, java.lang.Object p4, int p5, java.lang.Object p6, boolean p7) { return null; }
    public static <R> R preloadAd(java.lang.Object p0, int p1, int p2, java.lang.Object p3, java.lang.Object p4) { return null; }
}
