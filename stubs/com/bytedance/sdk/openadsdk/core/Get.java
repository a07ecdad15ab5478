// Stand-in for the bundled ad SDK's Get (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class Get {
    public Get() {}
    public static java.lang.Integer getStatus(int p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.SlotInfo querySlotInfo(java.lang.Object p0, java.lang.Object p1) { return null; }
}
