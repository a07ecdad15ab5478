// Stand-in for the bundled ad SDK's VideoController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class VideoController {
    public VideoController() {}
    public long getPlayedPosition() { return 0L; }
    public boolean isPlayReady() { return false; }
}
