// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class AdModel {
    public AdModel() {}
    public <R> R getCacheKey() { return null; }
    public com.bytedance.sdk.component.adexpress.yp.AdModel getRenderMonitor() { return null; }
    public boolean isPreload() { return false; }
    public void markLoadStart() { }
    public void markSizeApplied() { }
    public void setWebViewCached(boolean a0) { }
}
