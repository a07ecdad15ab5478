// Stand-in for a bundled SDK class (com.bytedance.sdk.component.media.api) (outside code, not in this source).
package com.bytedance.sdk.component.media.api;

public class CoreConfig extends com.bytedance.sdk.component.eventlog.api.CoreConfig {
    public CoreConfig() {}
    public <R> R getExecutor() { return null; }
    public com.bytedance.sdk.component.media.api.PlayerState getPlayerState() { return null; }
    public <R> R getPriorityExecutor() { return null; }
}
