// Stand-in for the bundled ad SDK's LogUtil (outside code, not in this source).
package com.bytedance.sdk.openadsdk.device;

public class LogUtil {
    public static void log(String p0, String p1) { }
    public static void log(String p0, String p1, Throwable p2) { }
    public static void error(String p0, String p1, Throwable p2) { }
}
