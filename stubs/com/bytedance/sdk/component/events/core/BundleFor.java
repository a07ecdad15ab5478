// Stand-in for a bundled SDK class (com.bytedance.sdk.component.events.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.events.core;

public class BundleFor extends com.bytedance.sdk.component.events.api.ServiceBundle {
    public BundleFor() {}
}
