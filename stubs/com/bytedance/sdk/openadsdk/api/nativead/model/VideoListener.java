// Stand-in for the bundled ad SDK's VideoListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead.model;

public class VideoListener {
    public VideoListener() {}
    public void onClick() {}
    public void onRelease() {}
}
