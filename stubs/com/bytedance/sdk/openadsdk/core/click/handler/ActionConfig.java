// Stand-in for the bundled ad SDK's ActionConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.handler;

public class ActionConfig {
    public ActionConfig() {}
    public com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler.ViewClickCallback getCallback() { return null; }
    public int getTag() { return 0; }
    public java.lang.String getPageTag() { return null; }
    public int getUrlValue() { return 0; }
    public void setPageTag(java.lang.Object p0) {}
    public void setInnerCall(boolean p0) {}
    public com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler.ViewClickCallback getViewClickCallback() { return null; }
    public <R> R getValue() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo getAdInfo() { return null; }
    public java.lang.String getCodeId() { return null; }
    public int getActivityCode() { return 0; }
    public int getClickType() { return 0; }
    public java.util.Map<java.lang.String, java.lang.Object> getParams() { return null; }
    public com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler getClickHandler() { return null; }
    public com.bytedance.sdk.openadsdk.core.video.player.VideoListener getVideoListener() { return null; }
    public void onClickBlocked() {}
    public void setForce(boolean p0) {}
    public void setExtraMap(java.lang.Object p0) {}
    public boolean isVideoEnabled() { return false; }
    public void setClickAreaType(int p0) {}
    public void setEngine(int p0) {}
    public boolean isVideoClick() { return false; }
    public void setVideoState(int p0) {}
    public void setAutoClick(boolean p0) {}
    public void setTemplateRender(boolean p0) {}
    public void setAdInfo(java.lang.Object p0) {}
    public void setContext(java.lang.Object p0) {}
    public void setClickHandler(java.lang.Object p0) {}
    public void setType(java.lang.Object p0) {}
    public void setClickGuardInfo(java.lang.Object p0) {}
    public void setViewClickCallback(java.lang.Object p0) {}
    public void setDelay(long p0) {}
    public com.bytedance.sdk.openadsdk.ext.click.guard.model.ClickGuardInfo getClickGuardInfo() { return null; }
    public void setVideoListener(java.lang.Object p0) {}
    public boolean isDirectVideo() { return false; }
    public com.bytedance.sdk.openadsdk.core.click.handler.BaseClickHandler.ViewClickCallback getClickCallback() { return null; }
    public int getCallbackValue() { return 0; }
    public <R> R getClickSource() { return null; }
    public boolean isDirectMode() { return false; }
    public boolean getVideoPageFlag() { return false; }
    public boolean isPlayableSupport() { return false; }
    public void setUrl(java.lang.Object p0) {}
    public void setPlayableFlag(boolean p0) {}
    public <R> R getTokenValue() { return null; }
    public boolean getStatusValue() { return false; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtraData() { return null; }
    public <R> R getFlagValue() { return null; }
    public boolean isEnabled() { return false; }
}
