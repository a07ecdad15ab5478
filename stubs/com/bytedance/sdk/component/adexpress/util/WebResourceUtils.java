// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class WebResourceUtils {
    public WebResourceUtils() {}
    public static class ResourceType {
        public ResourceType() {}
        public <R> R getType() { return null; }
    }
}
