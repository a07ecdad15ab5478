// Stand-in for the bundled ad SDK's SampleRate (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.reporting;

public class SampleRate {
}
