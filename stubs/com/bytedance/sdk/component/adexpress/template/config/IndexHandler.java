// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.template.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.template.config;

public class IndexHandler {
    public IndexHandler() {}
}
