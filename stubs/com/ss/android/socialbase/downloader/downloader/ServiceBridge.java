// Stand-in for the bundled download engine's ServiceBridge (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.lang.ref.WeakReference;

public interface ServiceBridge {
    void enqueue(DownloadTask p0);
    boolean isForeground();
    boolean isServiceAlive();
    boolean isServiceForeground();
    boolean isStarted();
    void markNotStarted();
    IBinder onBind(Intent p0);
    void onIdle();
    void onStartCommand(Intent p0, int p1, int p2);
    void onTaskChanged(DownloadTask p0);
    boolean removeTask(DownloadTask p0);
    void setConfig(IDownloadTaskController p0);
    void setLogLevel(int p0);
    void setServiceReference(WeakReference<Service> p0);
    void startForeground(int p0, Notification p1);
    void startForeground2(int p0, Notification p1);
    void startService();
    void stopForeground(boolean p0);
    void stopForeground2(boolean p0);
    boolean tryDownload(DownloadTask p0);
}
