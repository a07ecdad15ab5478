// Stand-in for the bundled ad SDK's LiveEvent (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.live.event;

public class LiveEvent {
    public LiveEvent() {}
}
