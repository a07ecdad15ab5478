// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.core.settings) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.core.settings;

public class ConfigCheck {
    public ConfigCheck() {}
}
