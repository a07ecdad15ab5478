// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class ResourceTypeUtils {
    public ResourceTypeUtils() {}
    public static <R> R getResourceType(java.lang.String a0) { return null; }
    public static class ResourceType {
        public static java.lang.Object AD_RESOURCE;
        public ResourceType() {}
    }
}
