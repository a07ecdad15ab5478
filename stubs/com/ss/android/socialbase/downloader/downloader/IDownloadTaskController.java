// Stand-in for the bundled download engine's IDownloadTaskController (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.IBinder;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.util.List;

public interface IDownloadTaskController {
    default void addDownloadChunk(DownloadChunk p0) {}
    default void addDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default void addDownloadListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default void applyServiceSetting(int p0) {}
    default boolean canResume(int p0) { return false; }
    default void clearDownloadData() {}
    default void enqueueTask(DownloadTask p0) {}
    default DownloadInfo findDownloadInfo(String p0, String p1) { return null; }
    default List<DownloadInfo> getAllDownloadInfo() { return null; }
    default long getCurBytes(int p0) { return 0; }
    default List<DownloadChunk> getDownloadChunk(int p0) { return null; }
    default DownloadChunkProvider getDownloadChunkProvider(int p0) { return null; }
    default DownloadConfig getDownloadConfig(int p0) { return null; }
    default IDownloadFileUriProvider getDownloadFileUriProvider(int p0) { return null; }
    default int getDownloadId(String p0, String p1) { return 0; }
    default DownloadInfo getDownloadInfo(int p0) { return null; }
    default List<DownloadInfo> getDownloadInfoList(String p0) { return null; }
    default List<DownloadInfo> getDownloadingDownloadInfos(String p0) { return null; }
    default List<DownloadInfo> getFailedDownloadInfos(String p0) { return null; }
    default int getProcessFlag(int p0) { return 0; }
    default int getStatus(int p0) { return 0; }
    default List<DownloadInfo> getSuccessedDownloadInfos(String p0) { return null; }
    default List<DownloadInfo> getUnCompletedDownloadInfos(String p0) { return null; }
    default boolean isDataLoaded() { return false; }
    default boolean isDownloadServiceForeground(int p0) { return false; }
    default boolean isDownloading(int p0) { return false; }
    default boolean isHttpServiceReady() { return false; }
    default boolean isServiceConnected() { return false; }
    default boolean isServiceReady() { return false; }
    default void onConnected(IBinder p0) {}
    default void onDisconnected() {}
    default void onDownloadInfoChanged(DownloadInfo p0) {}
    default void onServiceConnected(IBinder p0) {}
    default void onServiceDisconnected() {}
    default void pause(int p0) {}
    default void pauseAll() {}
    default void refreshTasks(List<String> p0) {}
    default void removeAllDownloadChunk(int p0) {}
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
    default void startService() {}
    default void startTask(DownloadTask p0) {}
    default void stopForeground(boolean p0, boolean p1) {}
    default void syncDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default void syncFromCache(int p0) {}
    default void updateDownloadChunk(int p0, int p1, long p2) {}
    default boolean updateDownloadInfo(DownloadInfo p0) { return false; }
    default void updateDownloadProgress(int p0, long p1) {}
    default void updateReserveWifi(int p0, boolean p1) {}
    default void updateStatus(int p0, int p1) {}
    default void updateSubDownloadChunk(int p0, int p1, int p2, long p3) {}
    default void updateSubDownloadChunkIndex(int p0, int p1, int p2, int p3) {}
}
