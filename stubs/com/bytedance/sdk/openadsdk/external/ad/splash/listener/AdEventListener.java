// Stand-in for the bundled ad SDK's AdEventListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.external.ad.splash.listener;

public class AdEventListener {
    public AdEventListener() {}
}
