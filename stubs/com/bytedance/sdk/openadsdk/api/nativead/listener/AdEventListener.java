// Stand-in for the bundled ad SDK's AdEventListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead.listener;

public class AdEventListener {
    public AdEventListener() {}
}
