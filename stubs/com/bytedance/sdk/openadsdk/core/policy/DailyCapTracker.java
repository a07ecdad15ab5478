// Stand-in for the bundled ad SDK's DailyCapTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.policy;

public class DailyCapTracker {
}
