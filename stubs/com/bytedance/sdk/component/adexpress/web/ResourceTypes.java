// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.web) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.web;

public class ResourceTypes {
    public ResourceTypes() {}
    public static class Type {
        public static final int HTML = 32601;
        public Type() {}
        public <R> R getType() { return null; }
    }
}
