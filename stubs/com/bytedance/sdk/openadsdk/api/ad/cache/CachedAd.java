// Stand-in for the bundled ad SDK's CachedAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.cache;

public class CachedAd {
    public CachedAd() {}
    public void handle(int p0, java.lang.Object p1) {}
}
