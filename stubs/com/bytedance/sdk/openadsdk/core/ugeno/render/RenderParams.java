// Stand-in for the bundled ad SDK's RenderParams (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RenderParams {
    public RenderParams() {}
}
