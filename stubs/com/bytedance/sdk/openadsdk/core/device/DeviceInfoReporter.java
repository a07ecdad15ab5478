// Stand-in for the bundled ad SDK's DeviceInfoReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class DeviceInfoReporter {
    public static void collectEnvironment() { }
    public static void submitTimeSample(long p0, int p1) { }
    public static void reportStatus(int p0, int p1) { }
    public static String signPayload(String p0, long p1, int p2, boolean p3) { return null; }
    public static void recordTouch(java.lang.Object p0) {}
}
