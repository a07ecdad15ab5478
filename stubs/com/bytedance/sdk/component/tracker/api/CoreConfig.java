// Stand-in for a bundled SDK class (com.bytedance.sdk.component.tracker.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.tracker.api;

public class CoreConfig extends com.bytedance.sdk.component.av.model.CoreConfig {
    public CoreConfig() {}
    public <R> R getLogTag() { return null; }
    public <R> R getServerConfig() { return null; }
    public boolean isEnabled(com.bytedance.sdk.component.eventlog.model.Context a0) { return false; }
    public boolean isLogEnabled() { return false; }
}
