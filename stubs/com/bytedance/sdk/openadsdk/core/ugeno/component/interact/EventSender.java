// Stand-in for the bundled ad SDK's EventSender (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class EventSender {
    public EventSender() {}
    public static void onAdShow() {}
}
