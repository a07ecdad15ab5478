// Stand-in for the bundled ad SDK's TrackInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class TrackInfo {
    public String getTrackUrls() { return null; }
}
