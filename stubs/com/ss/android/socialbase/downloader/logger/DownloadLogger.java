// Stand-in for the bundled download engine's DownloadLogger (outside code, not in this source): logs through the engine's log.DownloadLogger.
package com.ss.android.socialbase.downloader.logger;


public class DownloadLogger {
    public static void e(String p0, String p1) {
        com.ss.android.socialbase.downloader.log.DownloadLogger.e(p0, p1);
    }
}
