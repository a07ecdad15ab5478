// Stand-in for a bundled SDK class (com.bytedance.sdk.component.events.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.events.api;

public class ServiceBundle {
    public ServiceBundle() {}
    public <R> R getConfig() { return null; }
    public <R> R getHandler() { return null; }
}
