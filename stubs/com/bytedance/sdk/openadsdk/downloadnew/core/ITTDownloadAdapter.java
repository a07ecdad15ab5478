// Stand-in for the bundled ad SDK's ITTDownloadAdapter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.downloadnew.core;

public class ITTDownloadAdapter {
    public interface OnEventLogHandler {}
}
