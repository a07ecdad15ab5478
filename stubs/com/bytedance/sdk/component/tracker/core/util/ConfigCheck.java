// Stand-in for a bundled SDK class (com.bytedance.sdk.component.tracker.core.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.tracker.core.util;

public class ConfigCheck {
    public ConfigCheck() {}
}
