// Stand-in for the bundled ad SDK's LayoutView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class LayoutView {
    public LayoutView() {}
}
