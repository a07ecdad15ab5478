// Stand-in for the bundled ad SDK's InteractEventListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractEventListener {
    public InteractEventListener() {}
}
