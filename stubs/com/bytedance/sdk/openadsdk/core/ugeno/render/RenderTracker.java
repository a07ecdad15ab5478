// Stand-in for the bundled ad SDK's RenderTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RenderTracker {
    public RenderTracker() {}
    public static void markParseEnd() {}
    public static void markBindStart() {}
    public static void markRenderStart() {}
}
