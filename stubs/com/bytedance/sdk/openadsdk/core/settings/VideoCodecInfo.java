// Stand-in for the bundled ad SDK's VideoCodecInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class VideoCodecInfo {
    public VideoCodecInfo() {}
    public java.lang.String getUrl() { return null; }
}
