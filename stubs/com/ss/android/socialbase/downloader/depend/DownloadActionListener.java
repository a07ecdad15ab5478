// Stand-in for the bundled download engine's DownloadActionListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface DownloadActionListener {
    default void onAction(int p0, int p1) {}
}
