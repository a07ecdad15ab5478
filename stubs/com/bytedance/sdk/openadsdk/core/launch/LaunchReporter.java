// Stand-in for the bundled ad SDK's LaunchReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.launch;

public class LaunchReporter {
    public static void reportLaunch(long p0, String p1, String p2) { }
}
