// Stand-in for the bundled download engine's DownloadIdGenerator (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface DownloadIdGenerator {
    default int computeHash(String p0, String p1) { return 0; }
}
