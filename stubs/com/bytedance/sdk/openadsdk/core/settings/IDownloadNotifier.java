// Stand-in for the bundled ad SDK's IDownloadNotifier (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class IDownloadNotifier {
    public IDownloadNotifier() {}
    public java.lang.String getValue() { return null; }
}
