// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.model;

public class Uploader {
    public Uploader() {}
    public void upload(java.util.List<com.bytedance.sdk.component.eventlog.model.CacheEntry> a0, com.bytedance.sdk.component.media.api.LoadCallback a1) { }
}
