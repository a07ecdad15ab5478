// Stand-in for the bundled ad SDK's DownloadModePreloadTask (outside code, not in this source).
// A preload task that loads nothing ahead of the click.
package com.bytedance.sdk.openadsdk.core.download.click.preload;

import com.bytedance.sdk.openadsdk.core.preload.PreloadTask;

public class DownloadModePreloadTask extends PreloadTask {
    @Override
    public boolean doLoad() {
        return false;
    }
}
