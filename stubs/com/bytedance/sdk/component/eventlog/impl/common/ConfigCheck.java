// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.impl.common) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.eventlog.impl.common;

public class ConfigCheck {
    public ConfigCheck() {}
}
