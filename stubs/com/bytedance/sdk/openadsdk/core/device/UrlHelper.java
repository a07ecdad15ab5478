// Stand-in for the bundled ad SDK's UrlHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class UrlHelper {
    public static String process(String p0) { return null; }
    public static boolean isEnabled() { return false; }
    public static String getValue(String p0) { return null; }
    public static String applyValue(String p0, String p1) { return null; }
}
