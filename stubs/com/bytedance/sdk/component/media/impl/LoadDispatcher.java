// Stand-in for a bundled SDK class (com.bytedance.sdk.component.media.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.media.impl;

public class LoadDispatcher {
    public LoadDispatcher() {}
    public static com.bytedance.sdk.component.media.impl.LoadDispatcher getSender() { return null; }
    public <R> R send(java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> a0) { return null; }
    public <R> R send(org.json.JSONObject a0) { return null; }
}
