// Stand-in for the bundled ad SDK's RenderListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.listener;

public interface RenderListener {
    default void onRenderFail() { }
    default void onRenderSuccess() { }
}
