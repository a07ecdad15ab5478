// Stand-in for the bundled ad SDK's SampleRate (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.reporting;

public class SampleRate {
    public static boolean isSampled(String p0, double p1) { return false; }
}
