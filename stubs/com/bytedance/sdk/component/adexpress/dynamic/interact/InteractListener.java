// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.interact) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public class InteractListener {
    public InteractListener() {}
    public void onInteractionFinished() { }
}
