// Stand-in for the bundled ad SDK's SplashRequest (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashRequest {
    public SplashRequest() {}
    public int getSourceType() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo getAdWrapper() { return null; }
    public int getAdType() { return 0; }
    public <R> R getPageName() { return null; }
    public <R> R getExtra() { return null; }
    public com.bytedance.sdk.openadsdk.preload.PreloadRequest getPlayInfo() { return null; }
    public int getSourceTypeCode() { return 0; }
    public int getPriority() { return 0; }
    public java.lang.String getTitle() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.VideoModel getVideoModel() { return null; }
    public boolean isVideoRequest() { return false; }
}
