// Stand-in for the bundled ad SDK's BottomBar (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

public class BottomBar {
    public BottomBar() {}
    public void setVisible(boolean p0) {}
}
