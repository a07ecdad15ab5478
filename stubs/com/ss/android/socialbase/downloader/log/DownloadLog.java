// Stand-in for the bundled download engine's DownloadLog (outside code, not in this source): logs through DownloadLogger.
package com.ss.android.socialbase.downloader.log;


public class DownloadLog {
    public static void logInfo(String p0, String p1) {
        DownloadLogger.i(p0, p1);
    }
}
