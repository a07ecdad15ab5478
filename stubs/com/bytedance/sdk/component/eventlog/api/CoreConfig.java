// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api;

public class CoreConfig extends com.bytedance.sdk.component.tracker.api.CoreConfig {
    public CoreConfig() {}
    public <R> R getClientHeader() { return null; }
    public boolean isEnabled() { return false; }
    public boolean isExtraEnabled() { return false; }
    public boolean isStatsEnabled() { return false; }
    public com.bytedance.sdk.component.eventlog.api.CoreConfig options() { return null; }
    public <R> R summary() { return null; }
}
