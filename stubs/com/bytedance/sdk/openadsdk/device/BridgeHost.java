// Stand-in for the bundled ad SDK's BridgeHost (outside code, not in this source).
package com.bytedance.sdk.openadsdk.device;
import java.util.Map;
import android.content.Context;

import org.json.JSONObject;

public class BridgeHost {
    public void onStateChanged(int p0, String p1) { }
    public void sendEvent(String p0, JSONObject p1) { }
    public Context getContext() { return null; }
    public AdBridge getAdBridge() { return null; }
    public JSONObject getBridgeData() { return null; }
    public String getCertType() { return null; }
    public String getAdInfo() { return null; }
    public String getClientId() { return null; }
    public String getDisplayName() { return null; }
    public String getAppVersion() { return null; }
    public Map<String, String> getExtraParams() { return null; }
    public boolean isAllowed() { return false; }
    public boolean isReady() { return false; }
    public JSONObject getStatusData() { return null; }
    public JSONObject getParams() { return null; }
    public void notifyReady() { }
    public void postMessage(String p0, JSONObject p1) { }
    public void reportEvent(JSONObject p0) { }
    public void reportClick(JSONObject p0) { }
    public void reportShow(JSONObject p0) { }
    public JSONObject getVideoInfo() { return null; }
    public void closeAd() { }
    public void reportError(JSONObject p0) { }
    public JSONObject getLayoutInfo() { return null; }
    public JSONObject getDeviceInfo() { return null; }
    public JSONObject getUserInfo() { return null; }
    public void updateState(JSONObject p0) { }
    public void updateConfig(JSONObject p0) { }
    public void updateLayout(JSONObject p0) { }
    public void openUrl(JSONObject p0) { }
    public JSONObject getPlayState() { return null; }
    public void pauseMedia() { }
    public void openDeeplink(JSONObject p0) { }
    public void resumeMedia() { }
    public void replay() { }
    public void skip() { }
    public void mute() { }
    public void startDownload(JSONObject p0) { }
    public void share(JSONObject p0) { }
    public void unmute() { }
    public void showLoading() { }
    public void hideLoading() { }
    public void setVolume(JSONObject p0) { }
    public void finish() { }
    public void setOrientation(JSONObject p0) { }
    public void reload() { }
    public void saveData(JSONObject p0) { }
    public JSONObject queryData(JSONObject p0) { return null; }
    public JSONObject queryInfo(JSONObject p0) { return null; }
}
