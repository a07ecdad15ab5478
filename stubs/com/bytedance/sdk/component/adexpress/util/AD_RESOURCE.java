// Stand-in for the bundled ad SDK's AD_RESOURCE (outside code, not in this source).
package com.bytedance.sdk.component.adexpress.util;

public class AD_RESOURCE {
    public AD_RESOURCE() {}
    public <R> R getType() { return null; } // +comp
}
