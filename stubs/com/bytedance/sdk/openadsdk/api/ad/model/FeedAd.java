// Stand-in for the bundled ad SDK's FeedAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.model;

public class FeedAd {
    public FeedAd() {}
}
