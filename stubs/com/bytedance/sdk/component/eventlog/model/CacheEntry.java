// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.model) (outside code, not in this source).
package com.bytedance.sdk.component.eventlog.model;

public interface CacheEntry extends com.bytedance.sdk.component.eventlog.api.Event, com.bytedance.sdk.component.events.api.EventPayload {
    default long getExpiration() { return 0; }
    default com.bytedance.sdk.component.av.yp.ut.model.CacheFallback getFallback() { return null; }
    default long getFileSize() { return 0; }
    default org.json.JSONObject getJson() { return null; }
    default java.lang.String getKey() { return null; }
    default byte getPriority() { return 0; }
    default byte getStatus() { return 0; }
    default byte getType() { return 0; }
    default void setContentType(java.lang.String a0) { }
    default void setCount(int a0) { }
    default void setCreateTime(long a0) { }
    default void setExpiration(long a0) { }
    default void setFileSize(long a0) { }
    default void setJson(org.json.JSONObject a0) { }
    default void setKey(java.lang.String a0) { }
    default void setPriority(byte a0) { }
    default void setStatus(byte a0) { }
    default void setTimestamp(long a0) { }
    default byte code() { return 0; }
    default java.lang.String toJsonString() { return null; }
    default <R> R getChannel() { return null; }
    default <R> R getData() { return null; }
    default java.lang.String getEventId() { return null; }
    default int getFormat() { return 0; }
    default <R> R getId() { return null; }
    default int getLevel() { return 0; }
    default int getMode() { return 0; }
    default <R> R getPayload() { return null; }
    default void setChannel(java.lang.Object a0) { }
    default <R> R toJson() { return null; }
}
