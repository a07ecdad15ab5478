// Stand-in for the bundled ad SDK's AdSession (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import android.net.Uri;

public class AdSession {
    public boolean canHandle(Uri p0) { return false; }
    public void handle(Uri p0) { }
    public static class JsMessage {    public java.lang.Object func;
    public java.lang.Object params;
    public java.lang.Object type;
}
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo getAdInfo() { return null; }
    public void startPlay() {}
    public void setTemplateId(java.lang.Object p0) {}
    public void setTemplateType(int p0) {}
    public void sendEvent(java.lang.Object p0, java.lang.Object p1) {}
    public void onAdInfo(java.lang.Object p0, int p1) {}
    public org.json.JSONObject getInfoJson() { return null; }
    public org.json.JSONObject getAppInfo() { return null; }
    public org.json.JSONObject getUploadInfo() { return null; }
    public void handleEvent(java.lang.Object p0) {}
    public org.json.JSONObject getContentInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.Status getStatus() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractComponent getInteractComponent() { return null; }
    public void onPageClose() {}
    public void onPageOpen() {}
    public void resumePlayback() {}
    public void pausePlayback() {}
    public void seekTo(int p0) {}
    public void refresh() {}
    public static void setActive(boolean p0) {}
    public static com.bytedance.sdk.openadsdk.core.report.event.EventDispatcher getEventDispatcher() { return null; }
    public void sendViewPosition(int p0, int p1) {}
    public void sendTouchPosition(int p0, int p1, int p2, int p3) {}
    public static org.json.JSONObject buildSessionInfo(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static void fillSessionInfo(java.lang.Object p0) {}
    public java.lang.String getReferSource() { return null; }
    public boolean shouldBlockOnError() { return false; }
    public void dismiss() {}
    public void setTemplateInfo(java.lang.Object p0) {}
    public void setInteractionView(java.lang.Object p0) {}
    public void addReadyListener(java.lang.Object p0) {}
    public org.json.JSONObject handleMessage(java.lang.Object p0, int p1) { return null; }
    public static org.json.JSONArray toJsonArray(java.lang.Object p0) { return null; }
    public void requestAds(java.lang.Object p0, java.lang.Object p1) {}
    public AdSession(java.lang.Object p0) {}
    public void show() {}
    public <R> R updateLayout(float p0, float p1, float p2, float p3, int p4) { return null; }
    public void fillAdInfo(java.lang.Object p0) {}
    public void onDismiss() {}
    public static void setPlaybackSpeed(float p0) {}
    public int getCount() { return 0; }
    public boolean isVisible() { return false; }
    public void setAnchor(boolean p0) {}
}
