// Stand-in for the bundled download engine's DownloadHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadLaunchHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.util.List;

public interface DownloadHandler {
    default void addDownloadChunk(DownloadChunk p0) {}
    default void addListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default void addStatusListener(DownloadLaunchHandler p0) {}
    default boolean canResume(int p0) { return false; }
    default boolean checkDownloadedFile(DownloadInfo p0) { return false; }
    default void clearData() {}
    default List<DownloadInfo> getAllDownloadInfo() { return null; }
    default DownloadChunkProvider getChunkProvider(int p0) { return null; }
    default long getCurBytes(int p0) { return 0; }
    default List<DownloadChunk> getDownloadChunks(int p0) { return null; }
    default DownloadConfig getDownloadConfig(int p0) { return null; }
    default IDownloadFileUriProvider getDownloadFileUriProvider(int p0) { return null; }
    default int getDownloadId(String p0, String p1) { return 0; }
    default DownloadInfo getDownloadInfo(int p0) { return null; }
    default DownloadInfo getDownloadInfoByKey(String p0, String p1) { return null; }
    default List<DownloadInfo> getDownloadInfosByExtra(String p0) { return null; }
    default List<DownloadInfo> getDownloadInfosByTag(String p0) { return null; }
    default int getProcessType(int p0) { return 0; }
    default int getStatus(int p0) { return 0; }
    default boolean isCacheReady() { return false; }
    default boolean isDownloading(int p0) { return false; }
    default boolean isInQueue(int p0) { return false; }
    default boolean isInitialized() { return false; }
    default boolean isServiceAlive() { return false; }
    default boolean isServiceForeground() { return false; }
    default void notifyStatusChanged(int p0, int p1) {}
    default void pause(int p0) {}
    default void pauseAll() {}
    default List<DownloadInfo> queryCachedInfosByName(String p0) { return null; }
    default List<DownloadInfo> queryCachedInfosByTag(String p0) { return null; }
    default List<DownloadInfo> queryCachedInfosByUrl(String p0) { return null; }
    default void removeAllDownloadChunks(int p0) {}
    default boolean removeDownloadInfo(int p0) { return false; }
    default boolean removeDownloadTaskData(int p0) { return false; }
    default void removeListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default void removeTask(DownloadTask p0) {}
    default void reset(int p0) {}
    default void restart(int p0, boolean p1) {}
    default void restartDownloadQueue(List<String> p0) {}
    default void resume(int p0) {}
    default void setChunkProvider(int p0, DownloadChunkProvider p1) {}
    default void setListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4, boolean p5) {}
    default void setLogLevel(int p0) {}
    default void setPause(int p0, boolean p1) {}
    default void setTaskEnabled(int p0, boolean p1) {}
    default void startForeground(int p0, Notification p1) {}
    default void startService() {}
    default void startWaitingQueue(List<String> p0) {}
    default void stop(int p0) {}
    default void stopForeground(boolean p0, boolean p1) {}
    default void syncDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default void syncDownloadInfo(DownloadInfo p0) {}
    default void tryDownload(DownloadTask p0) {}
    default void updateChunkPreconnect(int p0, int p1, int p2, int p3) {}
    default void updateChunkRetry(int p0, int p1, int p2, long p3) {}
    default void updateDownloadChunk(int p0, int p1, long p2) {}
    default void updateDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default boolean updateDownloadInfo(DownloadInfo p0) { return false; }
    default void updateTotalBytes(int p0, long p1) {}
}
