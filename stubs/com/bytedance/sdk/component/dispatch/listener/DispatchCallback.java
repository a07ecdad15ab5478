// Stand-in for a bundled SDK class (com.bytedance.sdk.component.dispatch.listener) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.dispatch.listener;

public class DispatchCallback {
    public DispatchCallback() {}
    public void onGroupCreated(com.bytedance.sdk.component.dispatch.core.DispatchGroup p0) {}
    public void onTaskCreated(com.bytedance.sdk.component.dispatch.core.DispatchTask p0) {}
}
