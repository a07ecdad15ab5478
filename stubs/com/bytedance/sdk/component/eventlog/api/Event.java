// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.api;

public interface Event {
    default byte category() { return 0; }
    default int createTime() { return 0; }
    default org.json.JSONObject data() { return null; }
    default int enqueueTime() { return 0; }
    default <R> R getId() { return null; }
    default java.lang.String id() { return null; }
    default <R> R setEnqueueTime(long a0) { return null; }
    default void setSendTime(long a0) { }
    default byte subType() { return 0; }
    default byte type() { return 0; }
}
