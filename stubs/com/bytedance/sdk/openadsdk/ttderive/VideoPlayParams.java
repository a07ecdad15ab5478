// Stand-in for the bundled ad SDK's VideoPlayParams (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ttderive;

public class VideoPlayParams {
    public VideoPlayParams() {}
    public static class Builder {    public com.bytedance.sdk.openadsdk.ttderive.VideoPlayParams setStreamUrl(java.lang.Object p0) { return null; }
}
    public static com.bytedance.sdk.openadsdk.ttderive.VideoPlayParams setVideoUrl(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.ttderive.VideoPlayParams setCacheId(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.ttderive.VideoPlayParams setWidth(int p0) { return null; }
    public static com.bytedance.sdk.openadsdk.ttderive.VideoPlayParams setHeight(int p0) { return null; }
    public static com.bytedance.sdk.openadsdk.ttderive.VideoPlayParams setDurationMs(long p0) { return null; }
    public VideoPlayParams build() { return this; }
}
