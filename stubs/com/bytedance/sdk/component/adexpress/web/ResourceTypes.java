// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.web) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.web;

public class ResourceTypes {
    public ResourceTypes() {}
    public static class Type {
        public Type() {}
        public <R> R getType() { return null; }
    }
}
