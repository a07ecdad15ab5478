// Stand-in for the bundled ad SDK's VideoController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class VideoController {
    public VideoController() {}
    public static long getCurrentPosition() { return 0L; }
    public static int getDuration() { return 0; }
}
