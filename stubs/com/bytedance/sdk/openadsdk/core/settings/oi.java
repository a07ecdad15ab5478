// Stand-in for the bundled ad SDK's oi (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class oi {
    public static boolean mr(gg p0) { return false; }
    public static String t(gg p0) { return null; }
}
