// Stand-in for a bundled SDK class (com.bytedance.sdk.component.media.api) (outside code, not in this source).
package com.bytedance.sdk.component.media.api;

public class PlayerState extends com.bytedance.sdk.component.eventlog.api.PlayerState {
    public PlayerState() {}
    public org.json.JSONObject getServerConfig() { return null; }
    public void onResult(int a0, java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> a1) { }
}
