// Stand-in for the bundled ad SDK's LaunchReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.launch;

public class LaunchReporter {
}
