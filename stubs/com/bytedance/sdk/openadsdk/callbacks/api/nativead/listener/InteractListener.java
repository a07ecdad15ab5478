// Stand-in for the bundled ad SDK's InteractListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener;

public class InteractListener {
    public InteractListener() {}
    public void onAdClicked(java.lang.Object p0, java.lang.Object p1) {}
    public void onAdShow(java.lang.Object p0) {}
}
