// Stand-in for the bundled ad SDK's DownloadStatusTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ad.action.handler.status.tracker;

import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;

public class DownloadStatusTracker {
    public DownloadStatusTracker(String p0, String p1) { }
    public void addListener(EventListenerHolder p0) { }
    public int getStatus() { return 0; }
    public void release() { }
}
