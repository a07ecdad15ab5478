// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateCacheInfo extends com.bytedance.sdk.component.adexpress.template.model.CacheEntry {
    public TemplateCacheInfo() {}
    public TemplateCacheInfo(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public TemplateCacheInfo(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) {}
    public <R> R getCacheKey() { return null; }
}
