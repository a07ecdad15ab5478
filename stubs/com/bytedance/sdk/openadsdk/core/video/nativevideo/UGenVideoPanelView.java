// Stand-in for the bundled ad SDK's UGenVideoPanelView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class UGenVideoPanelView {
    public UGenVideoPanelView() {}
    public void setAdSlot(java.lang.Object p0) {}
}
