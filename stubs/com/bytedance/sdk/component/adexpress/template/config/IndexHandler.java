// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.config;

public class IndexHandler {
    public IndexHandler() {}
    public void delete(java.lang.String a0, java.lang.Object a1) { }
    public void delete(java.lang.String a0, java.lang.String a1) { }
    public void update(java.lang.Object a0, com.bytedance.sdk.component.adexpress.template.model.CacheIndexEntry a1) { }
}
