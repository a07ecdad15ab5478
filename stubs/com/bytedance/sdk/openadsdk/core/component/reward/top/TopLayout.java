// Stand-in for the bundled ad SDK's TopLayout (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayout {
    public TopLayout() {}
    public boolean getSkipOrCloseVisible() { return false; }
    public void setListener(java.lang.Object p0) {}
    public void setPlayAgainEntranceText(java.lang.Object p0) {}
    public void setVisible(boolean p0) {}
    public void configure(boolean p0, java.lang.Object p1, java.lang.Object p2, boolean p3, boolean p4) {}
    public void show() {}
    public android.view.View getCloseButton() { return null; }
    public void pause() {}
    public void release() {}
    public void setShowAgain(boolean p0) {}
    public void setShowSound(boolean p0) {}
    public void setShowBack(boolean p0) {}
    public void setShowDislike(boolean p0) {}
    public void setDislikeLeft(boolean p0) {}
    public void setSoundMute(boolean p0) {}
}
