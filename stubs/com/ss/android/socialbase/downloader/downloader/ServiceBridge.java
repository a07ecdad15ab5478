// Stand-in for the bundled download engine's ServiceBridge (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.ss.android.socialbase.downloader.impls.CrossProcessDownloader;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.lang.ref.WeakReference;

public interface ServiceBridge<T> {
    default void applyServiceSetting(int p0) {}
    default void enqueue(DownloadTask p0) {}
    default Object enqueueTask(DownloadTask p0) { return null; }
    default boolean isForeground() { return false; }
    default boolean isServiceAlive() { return false; }
    default boolean isServiceForeground() { return false; }
    default boolean isStarted() { return false; }
    default void markNotStarted() {}
    default IBinder onBind(Intent p0) { return null; }
    default void onIdle() {}
    default void onStartCommand(Intent p0, int p1, int p2) {}
    default void onTaskChanged(DownloadTask p0) {}
    default boolean removeTask(DownloadTask p0) { return false; }
    default void setConfig(IDownloadTaskController p0) {}
    default void setLogLevel(int p0) {}
    default void setServiceConnectionListener(CrossProcessDownloader p0) {}
    default void setServiceReference(WeakReference<Service> p0) {}
    default void startForeground(int p0, Notification p1) {}
    default void startForeground2(int p0, Notification p1) {}
    default void startService() {}
    default void startTask(DownloadTask p0) {}
    default void stopForeground(boolean p0) {}
    default void stopForeground2(boolean p0) {}
    default boolean tryDownload(DownloadTask p0) { return false; }
}
