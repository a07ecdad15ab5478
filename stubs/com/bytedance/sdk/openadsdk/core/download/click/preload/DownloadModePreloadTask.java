// Stand-in for the bundled ad SDK's DownloadModePreloadTask (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download.click.preload;

public class DownloadModePreloadTask {
}
