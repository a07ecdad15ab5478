// Stand-in for the bundled ad SDK's AdEventManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AdEventManager {
    public static class Stub {}
}
