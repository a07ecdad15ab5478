// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core) (outside code, not in this source).
package com.bytedance.sdk.component.eventlog.core;

public class Event implements com.bytedance.sdk.component.eventlog.model.CacheEntry {
    public Event() {}
    public java.lang.String getEventId() { return null; }
    public org.json.JSONObject getJson() { return null; }
}
