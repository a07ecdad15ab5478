// Stand-in for the bundled download engine's DownloaderLogger (outside code, not in this source): logs through the engine's log.DownloadLogger.
package com.ss.android.socialbase.downloader.logger;


public class DownloaderLogger {
    public static void log(String p0, String p1, Object p2) {
        com.ss.android.socialbase.downloader.log.DownloadLogger.d(p0, p1 + " " + p2);
    }
}
