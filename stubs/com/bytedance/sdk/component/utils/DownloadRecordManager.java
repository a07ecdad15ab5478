// Stand-in for the ad SDK component library's DownloadRecordManager (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class DownloadRecordManager {
    public static com.bytedance.sdk.component.utils.DownloadRecordManager getHandler() { return null; }
    public static com.bytedance.sdk.component.utils.DownloadRecordManager yp() { return null; }
    public void postDelayed(Runnable p0, int p1) { }
    public void post(Runnable p0) { }
}
