// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.player.task) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.player.task;

public class ControlTask implements com.bytedance.sdk.component.eventlog.model.CacheEntry {
    public ControlTask() {}
    public <R> R getMessage() { return null; }
    public <R> R getState() { return null; }
    public void setMessage(java.lang.String a0) { }
    public void setState(int a0) { }
}
