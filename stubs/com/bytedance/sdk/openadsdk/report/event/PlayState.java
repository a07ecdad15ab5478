// Stand-in for the bundled ad SDK's PlayState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.event;

import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class PlayState {
    public static class PlayParams {
    public boolean isDelayUpload() { return false; }
    public boolean isReplay() { return false; }
    public int getPlayCount() { return 0; }
    public long getCurrentPosition() { return 0L; }
    public long getTotalDuration() { return 0L; }
    public long getStartTime() { return 0L; }
    public int getCode() { return 0; }
    public Object getProgress() { return null; }
    public int getType() { return 0; }
    public int getBufferCount() { return 0; }
    public int getLevel() { return 0; }
    public int getErrorCode() { return 0; }
    public int getExtraErrorCode() { return 0; }
    public void setDuration(long p0) {}
    public void setCurrentPosition(long p0) {}
    public void setErrorCode(int p0) {}
    public void setErrorExtra(int p0) {}
    public void setReportEnabled(boolean p0) {}
    public void setPlayDuration(long p0) {}
    public void setStatusCode(int p0) {}
    public void setBreakType(int p0) {}
    public void setTotalPlayTime(long p0) {}
    public void setPlayedTime(long p0) {}
    public void setReportType(int p0) {}
    public void setPlayState(int p0) {}
    public void setSoundState(int p0) {}
    public void setClickType(int p0) {}
    public void setAutoPlay(boolean p0) {}
    public void setPlayTime(long p0) {}
    public void setTotalDuration(java.lang.Object p0) {}
    public void setExtraCode(int p0) {}
    public void setFirstPlay(boolean p0) {}
}
    public PlayState(long p0, String p1, int p2, VideoTask p3, AdInfo p4) { }
    public VideoTask getVideoTask() { return null; }
    public AdInfo getAdInfo() { return null; }
    public long getStartElapsedTime() { return 0L; }
    public int getPreloadType() { return 0; }
    public String getSessionId() { return null; }
}
