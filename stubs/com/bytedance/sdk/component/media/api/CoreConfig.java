// Stand-in for a bundled SDK class (com.bytedance.sdk.component.media.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.media.api;

public class CoreConfig extends com.bytedance.sdk.component.tracker.api.CoreConfig {
    public CoreConfig() {}
    public <R> R getExecutor() { return null; }
    public <R> R getPriorityExecutor() { return null; }
}
