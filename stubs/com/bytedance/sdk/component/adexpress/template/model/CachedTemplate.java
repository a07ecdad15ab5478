// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.model;

public class CachedTemplate {
    public CachedTemplate() {}
    public <R> R getId() { return null; }
    public <R> R getValue() { return null; }
}
