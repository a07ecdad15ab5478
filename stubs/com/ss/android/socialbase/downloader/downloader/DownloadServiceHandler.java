// Stand-in for the bundled download engine's DownloadServiceHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

public interface DownloadServiceHandler {
    boolean isServiceAlive();
    boolean isServiceForeground();
    void startForeground(int p0, Notification p1);
    void stopForeground(boolean p0, boolean p1);
}
