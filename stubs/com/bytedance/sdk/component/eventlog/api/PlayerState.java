// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.api) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.eventlog.api;

public class PlayerState {
    public PlayerState() {}
    public <R> R buildBatchBody(java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> a0, boolean a1) { return null; }
    public <R> R encodeBatch(org.json.JSONObject a0, int a1) { return null; }
    public <R> R encodeSingle(org.json.JSONObject a0, int a1) { return null; }
    public <R> R getBackupUrl() { return null; }
    public <R> R getBatchUrl() { return null; }
    public <R> R getEncodeMode() { return null; }
    public <R> R getSingleUrl() { return null; }
    public boolean isBackupEnabled() { return false; }
    public <R> R newRequest() { return null; }
    public <R> R toPlainBody(org.json.JSONObject a0) { return null; }
}
