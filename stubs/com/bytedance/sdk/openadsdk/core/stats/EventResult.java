// Stand-in for the bundled ad SDK's EventResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public class EventResult {
}
