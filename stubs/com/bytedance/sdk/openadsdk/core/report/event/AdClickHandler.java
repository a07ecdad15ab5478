// Stand-in for the bundled ad SDK's AdClickHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdClickHandler implements ClickEventHandler {
    public void setCanOpenDeepLink(boolean p0) { }
    public void onFallback(AdInfo p0, int p1) { }
    public void setHandled(boolean p0) {}
    public java.lang.Boolean getFlag() { return null; }
    public <R> R getExtraParams() { return null; }
    public void setTextClick(boolean p0) {}
    public void setButtonClick(boolean p0) {}
    public void onClick(java.lang.Object p0, java.lang.Object p1) {}
    public <R> R attachAd(java.lang.Object p0) { return null; }
    public void setVideoClick(boolean p0) {}
    public void setConfigSource(java.lang.Object p0) {}
    public void onPause() {}
    public void onResume() {}
    public void setActivity(java.lang.Object p0) {}
    public void onStart() {}
    public <R> R setEventListener(java.lang.Object p0) { return null; }
    public void setShowMode(int p0) {}
    public <R> R setEventLogHandler(int p0, java.lang.Object p1) { return null; }
    public <R> R setDownloadListener(java.lang.Object p0) { return null; }
    public void bind() {}
    public void pause() {}
    public void register(java.lang.Object p0) {}
    public void onDestroy() {}
    public void setDownloadListener(java.lang.Object p0, boolean p1) {}
    public void setAutoStart(boolean p0) {}
    public void setSkipAction(boolean p0) {}
    public void bindAd(java.lang.Object p0, java.lang.Object p1) {}
    public void handleClick(java.lang.Object p0) {}
    public void setPlayParams(java.lang.Object p0) {}
    public void reset() {}
    public void bindData(java.lang.Object p0) {}
    public void release() {}
    public void handleClick(java.lang.Object p0, java.lang.Object p1) {}
    public void resume() {}
    public void handle(java.lang.Object p0, java.lang.Object p1) {}
}
