// Stand-in for a bundled SDK class (com.bytedance.sdk.component.dispatch.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.dispatch.core;

public class DispatchTask {
    public DispatchTask() {}
    public <R> R getName() { return null; }
    public com.bytedance.sdk.component.dispatch.core.DispatchTask getTarget() { return null; }
    public void setListenerProvider(com.bytedance.sdk.component.dispatch.listener.ListenerProvider a0) { }
}
