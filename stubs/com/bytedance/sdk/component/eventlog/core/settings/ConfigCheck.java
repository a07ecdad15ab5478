// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core.settings) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.core.settings;

public class ConfigCheck {
    public ConfigCheck() {}
    public static <R> R getLimit(int a0, android.content.Context a1, com.bytedance.sdk.component.eventlog.model.ConfigContext a2) { return null; }
}
