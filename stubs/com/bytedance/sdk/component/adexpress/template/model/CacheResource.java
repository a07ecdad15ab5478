// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.model;

public class CacheResource {
    public CacheResource() {}
}
