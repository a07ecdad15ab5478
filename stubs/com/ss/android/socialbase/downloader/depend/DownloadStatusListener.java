// Stand-in for the bundled download engine's DownloadStatusListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface DownloadStatusListener {
    default void onStatusChanged(int p0, int p1) {}
}
