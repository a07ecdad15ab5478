// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api;

public class Event {
    public Event() {}
    public byte category() { return 0; }
    public int createTime() { return 0; }
    public org.json.JSONObject data() { return null; }
    public int enqueueTime() { return 0; }
    public <R> R getId() { return null; }
    public <R> R id() { return null; }
    public <R> R setEnqueueTime(long a0) { return null; }
    public void setSendTime(long a0) { }
    public int subType() { return 0; }
    public int type() { return 0; }
}
