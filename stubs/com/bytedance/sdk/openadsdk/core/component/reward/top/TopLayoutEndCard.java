// Stand-in for the bundled ad SDK's TopLayoutEndCard (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutEndCard implements TopLayoutListener {
    public TopLayoutEndCard() {}
    public TopLayoutEndCard(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, boolean p4) {}
}
