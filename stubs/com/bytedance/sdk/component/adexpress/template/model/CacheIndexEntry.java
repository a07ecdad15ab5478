// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.model;

public class CacheIndexEntry {
    public CacheIndexEntry() {}
    public CacheIndexEntry(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
}
