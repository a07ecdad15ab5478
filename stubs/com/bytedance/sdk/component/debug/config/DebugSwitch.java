// Stand-in for a bundled SDK class (com.bytedance.sdk.component.debug.config) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.debug.config;

public class DebugSwitch {
    public DebugSwitch() {}
    public static void setEnabled(boolean a0) { }
}
