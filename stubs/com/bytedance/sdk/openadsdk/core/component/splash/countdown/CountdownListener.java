// Stand-in for the bundled ad SDK's CountdownListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountdownListener {
    public CountdownListener() {}
    public void onStop() {}
    public void onFinish() {}
    public void onStart() {}
}
