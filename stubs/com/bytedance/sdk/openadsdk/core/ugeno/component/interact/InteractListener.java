// Stand-in for the bundled ad SDK's InteractListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractListener {
    public InteractListener() {}
    public void onInteract() {}
}
