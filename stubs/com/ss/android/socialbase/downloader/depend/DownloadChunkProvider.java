// Stand-in for the bundled download engine's DownloadChunkProvider (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadChunkProvider {
    String getKey();
    String getName();
    boolean interceptInstall(boolean p0);
    void onEvent(int p0, DownloadInfo p1, String p2, String p3);
    void onNotificationEvent(int p0, DownloadInfo p1, String p2, String p3);
    boolean shouldIntercept(boolean p0);
}
