// Stand-in for the bundled ad SDK's NetworkInfo2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public class NetworkInfo2 {
    public static int getInfoItem31() { return 0; }
    public static String getInfoItem30() { return null; }
    public static String formatDensity(Object p0) { return null; }
}
