// Stand-in for the bundled ad SDK's FullScreenVideoAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.model;

public class FullScreenVideoAd {
    public FullScreenVideoAd() {}
}
