// Stand-in for the bundled ad SDK's AdDisplayTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AdDisplayTracker {
    private static final AdDisplayTracker INSTANCE = new AdDisplayTracker();
    public static AdDisplayTracker getInstance() { return INSTANCE; }
    public void markShown(String p0) { }
}
