// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.config;

public class AdConfig {
    public AdConfig() {}
}
