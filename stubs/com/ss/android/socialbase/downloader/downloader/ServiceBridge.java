// Stand-in for the bundled download engine's ServiceBridge (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.lang.ref.WeakReference;

public interface ServiceBridge {
    default void enqueue(DownloadTask p0) {}
    default boolean isForeground() { return false; }
    default boolean isStarted() { return false; }
    default void markNotStarted() {}
    default IBinder onBind(Intent p0) { return null; }
    default void onIdle() {}
    default void onStartCommand(Intent p0, int p1, int p2) {}
    default void onTaskChanged(DownloadTask p0) {}
    default void setConfig(IDownloadTaskController p0) {}
    default void setLogLevel(int p0) {}
    default void setServiceReference(WeakReference<Service> p0) {}
    default void startForeground2(int p0, Notification p1) {}
    default void startLocalDownload(DownloadTask p0) {}
    default void startService() {}
    default void startService(Context p0, ServiceConnection p1) {}
    default void stopForeground2(boolean p0) {}
}
