// Stand-in for the bundled ad SDK's CheckReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.tools;

public class CheckReporter {
    public static void report(int p0, String p1) { }
}
