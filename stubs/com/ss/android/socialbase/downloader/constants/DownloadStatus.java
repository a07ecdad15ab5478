// Stand-in for the bundled download engine's DownloadStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;


public class DownloadStatus {
    public static boolean isDownloadOver(int p0) {
        return false;
    }
    public static boolean isDownloading(int p0) {
        return false;
    }
    public static boolean isMonitorStatus(int p0) {
        return false;
    }
    public static boolean isRealTimeUploadStatus(int p0) {
        return false;
    }
    public static boolean isTimeUploadStatus(int p0) {
        return false;
    }
}
