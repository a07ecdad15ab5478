// Stand-in for the bundled ad SDK's BannerInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class BannerInfo {
    public int getStatus() { return 0; }
}
