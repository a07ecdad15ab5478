// Stand-in for the bundled ad SDK's PlayableListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.bridge.proxy.ad.listener;

public class PlayableListener extends com.bytedance.sdk.openadsdk.api.nativead.listener.EventListener {
    public PlayableListener() {}
}
