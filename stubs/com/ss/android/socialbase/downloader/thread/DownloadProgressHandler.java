// Stand-in for the bundled download engine's DownloadProgressHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;


public interface DownloadProgressHandler {
    default boolean onProgress(long p0) { return false; }
}
