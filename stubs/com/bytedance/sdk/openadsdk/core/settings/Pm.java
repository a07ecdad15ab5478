// Stand-in for the bundled ad SDK's Pm (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class Pm {
    public Pm() {}
    public static void b(int p0) {}
}
