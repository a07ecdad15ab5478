// Stand-in for the bundled download engine's DownloadChunkProvider (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadChunkProvider {
    default String getKey() { return null; }
    default String getName() { return null; }
    default boolean interceptInstall(boolean p0) { return false; }
    default void onEvent(int p0, DownloadInfo p1, String p2, String p3) {}
    default void onNotificationEvent(int p0, DownloadInfo p1, String p2, String p3) {}
    default boolean shouldIntercept(boolean p0) { return false; }
}
