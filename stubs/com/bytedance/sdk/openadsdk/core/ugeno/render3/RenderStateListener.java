// Stand-in for the bundled ad SDK's RenderStateListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public interface RenderStateListener extends RenderListener {
    default int getDuration() { return 0; }
    default int getCurrentPosition() { return 0; }
}
