// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.model;

public class CoreConfig extends com.bytedance.sdk.component.tracker.api.CoreConfig {
    public CoreConfig() {}
    public com.bytedance.sdk.component.eventlog.model.CoreConfig getPlayerState() { return null; }
    public boolean isEnabled(com.bytedance.sdk.component.eventlog.model.Context a0) { return false; }
}
