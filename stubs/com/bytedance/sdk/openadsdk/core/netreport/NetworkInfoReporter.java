// Stand-in for the bundled ad SDK's NetworkInfoReporter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.netreport;

public class NetworkInfoReporter {
}
