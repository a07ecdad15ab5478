// Stand-in for the bundled download engine's AdDownloadChecker (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface AdDownloadChecker {
    long getValueAt(int p0, int p1);
}
