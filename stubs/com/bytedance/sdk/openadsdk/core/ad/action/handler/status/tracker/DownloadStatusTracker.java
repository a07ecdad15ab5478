// Stand-in for the bundled ad SDK's DownloadStatusTracker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ad.action.handler.status.tracker;

public class DownloadStatusTracker {
}
