// Stand-in for the bundled ad SDK's AbstractEndCardFrameLayout (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

public class AbstractEndCardFrameLayout {
    public AbstractEndCardFrameLayout() {}
}
