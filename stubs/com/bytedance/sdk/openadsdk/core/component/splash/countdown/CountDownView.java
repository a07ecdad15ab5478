// Stand-in for the bundled ad SDK's CountDownView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountDownView {
    public CountDownView() {}
    public <R> R setCountdownListener(java.lang.Object p0) { return null; }
    public void start() {}
    public android.view.View getView() { return null; }
}
