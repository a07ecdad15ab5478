// Stand-in for the bundled ad SDK's PlayCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download.app.callback;

public class PlayCallback {
    public PlayCallback() {}
    public void onContinue() {}
    public void onAbort() {}
}
