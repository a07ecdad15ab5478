// Stand-in for the bundled ad SDK's EventDispatcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class EventDispatcher {
    public static void dispatch() { }
    public static void touch() { }
}
