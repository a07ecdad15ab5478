// Stand-in for the bundled download engine's DownloadIdGenerator (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface DownloadIdGenerator {
    int computeHash(String p0, String p1);
}
