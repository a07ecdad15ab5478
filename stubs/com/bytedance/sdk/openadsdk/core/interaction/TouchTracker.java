// Stand-in for the bundled ad SDK's TouchTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.interaction;

public class TouchTracker {
    public TouchTracker() {}
    public void setTouchView(java.lang.Object p0) {}
    public void setClickView(java.lang.Object p0) {}
    public android.view.View getAnchorView() { return null; }
    public <R> R getUpX() { return null; }
    public <R> R getUpY() { return null; }
    public <R> R getDownX() { return null; }
    public <R> R getDownY() { return null; }
    public <R> R getDownTime() { return null; }
    public <R> R getUpTime() { return null; }
    public <R> R getSource() { return null; }
    public <R> R getClickExtra() { return null; }
}
