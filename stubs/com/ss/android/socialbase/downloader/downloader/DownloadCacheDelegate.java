// Stand-in for the bundled download engine's DownloadCacheDelegate (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface DownloadCacheDelegate extends DownloadCache {
    default void updateDownloadedBytes(int p0, long p1) {}
}
