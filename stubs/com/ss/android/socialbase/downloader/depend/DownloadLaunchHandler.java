// Stand-in for the bundled download engine's DownloadLaunchHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface DownloadLaunchHandler {
    default void onStatusChanged(int p0, int p1) {}
}
