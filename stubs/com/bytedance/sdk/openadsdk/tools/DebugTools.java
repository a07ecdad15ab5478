// Stand-in for the bundled ad SDK's DebugTools (outside code, not in this source).
package com.bytedance.sdk.openadsdk.tools;

import com.bytedance.sdk.openadsdk.core.device.deviceId;

public class DebugTools {
    public static void record(int p0, deviceId ![...]145
    public static void record(int p0, deviceId ![...]816
    public static void record(int p0, deviceId ![...]506
    public static void enable() { }
}) p1) { }
}) p1) { }
}) p1) { }
}
