// Stand-in for the bundled ad SDK's ImageInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.entity;

public class ImageInfo {
    public String key;
    public String url;
    public boolean isReady() { return false; }
}
