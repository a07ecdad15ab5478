// Stand-in for the bundled ad SDK's AdDisplayTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class AdDisplayTracker {
    public static AdDisplayTracker getInstance() { return null; }
    public void markShown(String p0) { }
}
