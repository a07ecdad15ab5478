// Stand-in for the ad SDK component library's CachedTemplate (outside code, not in this source).
package com.bytedance.sdk.component.adexpress.template.model;

public class CachedTemplate {
    public String getId() { return null; }
    public Object getValue() { return null; }
}
