// Stand-in for the bundled ad SDK's PlayableLayout (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class PlayableLayout extends LayoutView {
    public PlayableLayout() {}
    public void showOverlay() {}
    public void hideOverlay() {}
    public void setProgress(int visibility, int progress) {}
    public PlayableLayout(java.lang.Object p0, java.lang.Object p1, boolean p2) {}
}
