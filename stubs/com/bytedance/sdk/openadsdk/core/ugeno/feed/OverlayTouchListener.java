// Stand-in for the bundled ad SDK's OverlayTouchListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.feed;

public class OverlayTouchListener {
    public OverlayTouchListener() {}
    public void onClick() {}
    public void onDismiss() {}
    public static class Callback {    public void onClick() {}
    public void onDismiss() {}
}
    public OverlayTouchListener(java.lang.Object p0, java.lang.Object p1, int p2) {}
}
