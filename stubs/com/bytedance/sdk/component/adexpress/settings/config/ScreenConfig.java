// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.settings.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.settings.config;

public class ScreenConfig {
    public ScreenConfig() {}
    public <R> R getMaxWidth() { return null; }
}
