// Stand-in for the bundled ad SDK's ITTDownloadAdapter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.downloadnew.core;

public class ITTDownloadAdapter {
    public interface OnEventLogHandler {    default boolean onEventLog(int p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.Object p4) { return false; }
}
}
