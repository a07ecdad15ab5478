// Stand-in for a bundled SDK class (com.bytedance.sdk.component.tracker.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.tracker.api;

public class CoreConfig {
    public CoreConfig() {}
    public <R> R getLogTag() { return null; }
    public <R> R isLogEnabled() { return null; }
}
