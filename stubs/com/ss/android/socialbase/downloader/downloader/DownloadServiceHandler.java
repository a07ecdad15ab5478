// Stand-in for the bundled download engine's DownloadServiceHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

public interface DownloadServiceHandler extends DownloadCache2 {
    default boolean isServiceAlive() { return false; }
    default boolean isServiceForeground() { return false; }
    default void startForeground(int p0, Notification p1) {}
    default void stopForeground(boolean p0, boolean p1) {}
}
