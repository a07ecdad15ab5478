// Stand-in for the bundled ad SDK's NativeAd (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.model;

public class NativeAd {
    public NativeAd() {}
}
