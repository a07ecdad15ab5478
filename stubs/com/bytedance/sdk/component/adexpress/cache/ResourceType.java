// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.cache;

public class ResourceType {
    public ResourceType() {}
}
