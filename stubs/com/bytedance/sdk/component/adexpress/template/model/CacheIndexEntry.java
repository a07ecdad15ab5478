// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.model;

public class CacheIndexEntry {
    public CacheIndexEntry() {}
    public CacheIndexEntry(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public CacheIndexEntry(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
    public <R> R getGroupId() { return null; }
    public <R> R getKey() { return null; }
}
