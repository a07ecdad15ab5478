// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api;

public class LogEvent {
    public LogEvent() {}
    public <R> R getChannel() { return null; }
    public <R> R getEventId() { return null; }
    public <R> R getPayload() { return null; }
    public <R> R getPriority() { return null; }
    public void setChannel(java.lang.Object a0) { }
    public void setPriority(java.lang.Object a0) { }
}
