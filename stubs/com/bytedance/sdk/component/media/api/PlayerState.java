// Stand-in for a bundled SDK class (com.bytedance.sdk.component.media.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.media.api;

public class PlayerState {
    public PlayerState() {}
    public void onResult(int a0, java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> a1) { }
}
