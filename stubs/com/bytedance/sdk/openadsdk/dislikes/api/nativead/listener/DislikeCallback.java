// Stand-in for the bundled ad SDK's DislikeCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.dislikes.api.nativead.listener;

public class DislikeCallback {
    public DislikeCallback() {}
}
