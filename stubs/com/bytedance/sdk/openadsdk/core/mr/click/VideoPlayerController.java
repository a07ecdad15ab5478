// Stand-in for the bundled ad SDK's VideoPlayerController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.click;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import org.json.JSONObject;

import java.util.Map;

public class VideoPlayerController extends com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler {
    public void onPrepare() { }
    public Map<String, Object> getEventParams() { return null; }
    public void onClick(AdInfo p0, JSONObject p1) { }
    public boolean isCustomDownloadMode() { return false; }
    public void setPaused(boolean p0) { }
    public void run() { }
    public void attach() { }
    public boolean isHandled() { return false; }
    public boolean isPending() { return false; }
    public void setEventFlag(boolean p0) { }
    public void setExtraFlag(boolean p0) { }
    public void setActive(boolean p0) { }
    public void setIntParam(int p0) { }
    public com.bytedance.sdk.openadsdk.core.mr.click.ConfirmHelper getConfirmHelper() { return null; }
    public void setMuteState(boolean p0) { }
    private final PlayerConfig config = new PlayerConfig();
    public PlayerConfig getConfig() { return config; }
    public boolean handleDownloadAction(android.content.Context p0, com.bytedance.sdk.openadsdk.core.settings.AdInfo p1, String p2) { return false; }
    public int getPlayerState() { return 0; }
    public com.bytedance.sdk.openadsdk.core.mr.click.VideoPlayerController getPlayOptions() { return null; }
    public void setMuted(boolean p0) {}
}
