// Stand-in for the bundled ad SDK's PlayState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.event;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class PlayState {
    public static class PlayParams {}
    public PlayState(long p0, String p1, int p2, VideoTask p3, AdInfo p4) { }
    public VideoTask getVideoTask() { return null; }
    public AdInfo getAdInfo() { return null; }
    public long getStartElapsedTime() { return 0L; }
    public int getPreloadType() { return 0; }
    public String getSessionId() { return null; }
}
