// Stand-in for the bundled ad SDK's EventListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.nativead.listener;

public class EventListener {
    public EventListener() {}
}
