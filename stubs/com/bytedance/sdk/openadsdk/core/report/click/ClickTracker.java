// Stand-in for the bundled ad SDK's ClickTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.click;

public class ClickTracker {
    public void setTracking(boolean p0) { }
}
