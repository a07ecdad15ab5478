// Stand-in for the bundled download engine's IDownloadTaskController (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.IBinder;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.util.List;

public interface IDownloadTaskController {
    default void addDownloadListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default void applyServiceSetting(int p0) {}
    default boolean canResume(int p0) { return false; }
    default void enqueueTask(DownloadTask p0) {}
    default DownloadInfo findDownloadInfo(String p0, String p1) { return null; }
    default long getCurBytes(int p0) { return 0; }
    default DownloadChunkProvider getDownloadChunkProvider(int p0) { return null; }
    default IDownloadFileUriProvider getDownloadFileUriProvider(int p0) { return null; }
    default int getDownloadId(String p0, String p1) { return 0; }
    default List<DownloadInfo> getDownloadingDownloadInfos(String p0) { return null; }
    default int getProcessFlag(int p0) { return 0; }
    default int getStatus(int p0) { return 0; }
    default boolean isDownloadServiceForeground(int p0) { return false; }
    default boolean isDownloading(int p0) { return false; }
    default boolean isHttpServiceReady() { return false; }
    default boolean isServiceConnected() { return false; }
    default boolean isServiceReady() { return false; }
    default void onDownloadInfoChanged(DownloadInfo p0) {}
    default void onServiceConnected(IBinder p0) {}
    default void onServiceDisconnected() {}
    default void pause(int p0) {}
    default void pauseAll() {}
    default void refreshTasks(List<String> p0) {}
    default boolean removeDownloadInfo(int p0) { return false; }
    default void removeDownloadListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default boolean removeDownloadTaskData(int p0) { return false; }
    default void removeTask(int p0, boolean p1) {}
    default void restart(int p0) {}
    default void restartTasks(List<String> p0) {}
    default void resume(int p0) {}
    default boolean saveDownloadInfo(DownloadInfo p0) { return false; }
    default void setActionListener(DownloadActionListener p0) {}
    default void setDownloadChunkProvider(int p0, DownloadChunkProvider p1) {}
    default void setDownloadListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4, boolean p5) {}
    default void setHttpsEnabled(int p0, boolean p1) {}
    default void startForeground(int p0, Notification p1) {}
    default void startTask(DownloadTask p0) {}
    default void stopForeground(boolean p0, boolean p1) {}
    default void syncDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default void syncFromCache(int p0) {}
    default boolean updateDownloadInfo(DownloadInfo p0) { return false; }
    default void updateDownloadProgress(int p0, long p1) {}
    default void updateReserveWifi(int p0, boolean p1) {}
    default void updateStatus(int p0, int p1) {}
}
