// Stand-in for the bundled ad SDK's BannerAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.model;

public class BannerAd {
    public BannerAd() {}
}
