// Stand-in for the bundled ad SDK's VideoPlayParams (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ttderive;

public class VideoPlayParams {
    public VideoPlayParams() {}
    public static class Builder {    public <R> R setStreamUrl(java.lang.Object p0) { return null; }
}
}
