// Stand-in for the bundled ad SDK's SplashSlotLoader (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.model;

public class SplashSlotLoader {
    public SplashSlotLoader() {}
    public boolean isVideoEnabled() { return false; }
    public com.bytedance.sdk.openadsdk.entity.ImageInfo getExtraImage() { return null; }
    public com.bytedance.sdk.openadsdk.entity.ImageInfo getClickImage() { return null; }
    public void setValid(boolean p0) {}
    public void setPriority(java.lang.Object p0) {}
    public void setFlag(java.lang.Object p0) {}
    public void setLevel(java.lang.Object p0) {}
    public void setWidth(java.lang.Object p0) {}
    public void setHeight(java.lang.Object p0) {}
    public void setRatio(java.lang.Object p0) {}
    public void setFinished(boolean p0) {}
    public void setDownloaded(boolean p0) {}
    public void setImageInfo(java.lang.Object p0) {}
    public void setFromCache(boolean p0) {}
    public void setApiResponse(java.lang.Object p0) {}
    public void setPageName(java.lang.Object p0) {}
    public void setExtra(java.lang.Object p0) {}
    public void setTag(java.lang.Object p0) {}
    public SplashSlotLoader(java.lang.Object p0, java.lang.Object p1) {}
    public SplashSlotLoader(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
    public void setVideoInfo(java.lang.Object p0) {}
}
