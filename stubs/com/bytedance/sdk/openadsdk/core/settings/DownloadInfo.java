// Stand-in for the bundled ad SDK's DownloadInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class DownloadInfo {
    public int getType() { return 0; }
}
