// Stand-in for the bundled ad SDK's AdPreloader (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class AdPreloader {
    public AdPreloader() {}
    public static class LoadCallback {    public void onSuccess(com.bytedance.sdk.openadsdk.entity.ImageInfo p0, com.bytedance.sdk.component.image.ResponseInfo p1) {}
    public void onError() {}
    public void onTimeout() {}
}
    public static android.graphics.drawable.Drawable bytesToDrawable(java.lang.Object p0, int p1) { return null; }
}
