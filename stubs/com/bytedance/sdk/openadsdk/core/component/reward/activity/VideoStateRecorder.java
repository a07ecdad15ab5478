// Stand-in for the bundled ad SDK's VideoStateRecorder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class VideoStateRecorder {
    public VideoStateRecorder() {}
    public static <R> R getCurrentPosition() { return null; }
    public static void appendToJson(java.lang.Object p0) {}
    public static void appendToMap(java.lang.Object p0) {}
}
