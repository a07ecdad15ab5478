// Stand-in for the bundled ad SDK's InteractionView (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.render3;

public class InteractionView {
    public InteractionView() {}
    public void show() {}
    public void refresh() {}
    public static void trigger() {}
    public void hide() {}
}
