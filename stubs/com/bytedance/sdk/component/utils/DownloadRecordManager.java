// Stand-in for the ad SDK component library's DownloadRecordManager (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class DownloadRecordManager {
    public static Object getHandler() { return null; }
}
