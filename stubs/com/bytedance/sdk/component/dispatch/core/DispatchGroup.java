// Stand-in for a bundled SDK class (com.bytedance.sdk.component.dispatch.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.dispatch.core;

public class DispatchGroup {
    public DispatchGroup() {}
    public static class Builder {    public void onGroupCreated(com.bytedance.sdk.component.dispatch.core.DispatchGroup p0) {}
    public Builder(java.lang.Object p0) {}
}
}
