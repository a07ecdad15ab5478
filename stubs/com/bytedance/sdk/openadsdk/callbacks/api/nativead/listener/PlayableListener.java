// Stand-in for the bundled ad SDK's PlayableListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener;

public class PlayableListener {
    public PlayableListener() {}
}
