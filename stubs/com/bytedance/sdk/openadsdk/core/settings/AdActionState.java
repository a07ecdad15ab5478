// Stand-in for the bundled ad SDK's AdActionState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdActionState {
    public static boolean isActive(Object p0) { return false; }
}
