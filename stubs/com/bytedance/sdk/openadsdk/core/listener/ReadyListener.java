// Stand-in for the bundled ad SDK's ReadyListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.listener;

public class ReadyListener {
    public ReadyListener() {}
    public void onReady() {}
}
