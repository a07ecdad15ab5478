// Stand-in for the bundled ad SDK's StatsDispatcher (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats;

public class StatsDispatcher {
    public StatsDispatcher() {}
    private static final StatsDispatcher INSTANCE = new StatsDispatcher();
    public static StatsDispatcher getInstance() { return INSTANCE; }
    public <R> R dispatch(java.lang.Object p0, java.lang.Object p1) { return null; }
}
