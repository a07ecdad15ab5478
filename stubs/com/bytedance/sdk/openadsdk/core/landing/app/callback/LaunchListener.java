// Stand-in for the bundled ad SDK's LaunchListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.landing.app.callback;

public class LaunchListener {
    public LaunchListener() {}
    public static void onFailure() {}
    public static void onSuccess() {}
}
