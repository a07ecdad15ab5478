// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.model;

public class Config extends com.bytedance.sdk.component.eventlog.api.CoreConfig {
    public Config() {}
    public <R> R getBaseTable() { return null; }
    public <R> R getExtTable() { return null; }
}
