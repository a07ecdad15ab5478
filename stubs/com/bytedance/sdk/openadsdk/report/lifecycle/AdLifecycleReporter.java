// Stand-in for the bundled ad SDK's AdLifecycleReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.lifecycle;

public class AdLifecycleReporter {
}
