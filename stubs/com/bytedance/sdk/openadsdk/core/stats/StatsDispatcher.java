// Stand-in for the bundled ad SDK's StatsDispatcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public class StatsDispatcher {
    public StatsDispatcher() {}
    public static <R> R getInstance() { return null; }
}
