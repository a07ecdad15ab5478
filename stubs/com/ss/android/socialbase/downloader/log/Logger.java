// Stand-in for the bundled download engine's Logger (outside code, not in this source): logs through DownloadLogger.
package com.ss.android.socialbase.downloader.log;


public class Logger {
    public static Object info(String p0, String p1) {
        return DownloadLogger.info(p0, p1);
    }
}
