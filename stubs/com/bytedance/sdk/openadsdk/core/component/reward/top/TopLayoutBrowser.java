// Stand-in for the bundled ad SDK's TopLayoutBrowser (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutBrowser implements TopLayoutListener {
    public TopLayoutBrowser() {}
    public TopLayoutBrowser(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, boolean p4) {}
}
