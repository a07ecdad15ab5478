// Stand-in for the bundled ad SDK's ViewTrackCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.callback;

public class ViewTrackCallback {
    public ViewTrackCallback() {}
    public void onTrack() {}
}
