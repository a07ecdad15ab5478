// Stand-in for the bundled download engine's DownloaderLogger (outside code, not in this source).
package com.ss.android.socialbase.downloader.logger;


public class DownloaderLogger {
    public static void log(String p0, String p1, Object p2) {
        
    }
}
