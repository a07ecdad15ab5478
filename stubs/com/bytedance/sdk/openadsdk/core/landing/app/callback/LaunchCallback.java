// Stand-in for the bundled ad SDK's LaunchCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.landing.app.callback;

public class LaunchCallback {
    public LaunchCallback() {}
    public void onLaunched() {}
}
