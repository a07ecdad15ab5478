// Stand-in for the bundled ad SDK's CountdownView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.video.nativead.play.listener;

public class CountdownView {
    public CountdownView() {}
    public void setRemainingSeconds(int p0) {}
}
