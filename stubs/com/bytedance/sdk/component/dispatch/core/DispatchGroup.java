// Stand-in for a bundled SDK class (com.bytedance.sdk.component.dispatch.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.dispatch.core;

public class DispatchGroup {
    public DispatchGroup() {}
    public static class Builder {
        public Builder() {}
        public Builder(java.lang.String a0) {}
        public void onGroupCreated(com.bytedance.sdk.component.dispatch.core.DispatchGroup a0) { }
        public void onTaskCreated(com.bytedance.sdk.component.dispatch.core.DispatchTask a0) { }
        public com.bytedance.sdk.component.dispatch.core.DispatchGroup.Builder body(java.lang.Object a0) { return null; }
        public com.bytedance.sdk.component.dispatch.core.DispatchGroup.Builder build() { return null; }
        public com.bytedance.sdk.component.dispatch.core.DispatchGroup.Builder callback(com.bytedance.sdk.component.dispatch.listener.DispatchCallback a0) { return null; }
        public com.bytedance.sdk.component.dispatch.core.DispatchGroup.Builder headers(java.util.HashMap<java.lang.String,java.lang.Object> a0) { return null; }
        public <R> R start() { return null; }
    }
}
