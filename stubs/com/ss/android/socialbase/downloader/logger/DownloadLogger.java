// Stand-in for the bundled download engine's DownloadLogger (outside code, not in this source).
package com.ss.android.socialbase.downloader.logger;


public class DownloadLogger {
    public static void e(String p0, String p1) {
        
    }
}
