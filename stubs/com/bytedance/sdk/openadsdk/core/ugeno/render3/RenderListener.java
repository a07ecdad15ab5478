// Stand-in for the bundled ad SDK's RenderListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public interface RenderListener extends EventListener {
}
