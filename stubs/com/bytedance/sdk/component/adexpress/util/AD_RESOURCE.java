// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class AD_RESOURCE {
    public AD_RESOURCE() {}
    public <R> R getType() { return null; }
}
