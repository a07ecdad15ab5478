// Stand-in for the bundled ad SDK's LandingLayout (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class LandingLayout extends com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView {
    public LandingLayout() {}
    public LandingLayout(java.lang.Object p0, java.lang.Object p1, boolean p2) {}
}
