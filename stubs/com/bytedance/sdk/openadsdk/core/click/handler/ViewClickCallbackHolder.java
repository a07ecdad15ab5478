// Stand-in for the bundled ad SDK's ViewClickCallbackHolder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.handler;

public class ViewClickCallbackHolder {
    public ViewClickCallbackHolder() {}
    public void setContext(java.lang.Object p0) {}
    public boolean processClick(java.lang.Object p0) { return false; }
    public java.lang.Object clickInfo;
    public java.lang.Object deepLinkHandler;
    public void setFlagValue(java.lang.Object p0) {}
    public void setTokenValue(java.lang.Object p0) {}
    public void setStatusValue(java.lang.Object p0) {}
}
