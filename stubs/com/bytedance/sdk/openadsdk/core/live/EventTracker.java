// Stand-in for the bundled ad SDK's EventTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live;

public class EventTracker {
}
