// Stand-in for the bundled ad SDK's DrawFeedAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.model;

public class DrawFeedAd {
    public DrawFeedAd() {}
}
