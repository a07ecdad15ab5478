// Stand-in for the bundled download engine's DownloadHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadStatusListener;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.util.List;

public interface DownloadHandler {
    default void addChunk(DownloadChunk p0) {}
    default void addDownloadChunk(DownloadChunk p0) {}
    default void addDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default void addDownloadInfo(DownloadInfo p0) {}
    default void addListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default void addStatusListener(DownloadStatusListener p0) {}
    default void addTaskListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default boolean canDownload(DownloadInfo p0) { return false; }
    default boolean canResume(int p0) { return false; }
    default void cancelTask(int p0) {}
    default boolean checkDownloadedFile(DownloadInfo p0) { return false; }
    default void clear() {}
    default void clearAllTasks() {}
    default void clearCache(int p0) {}
    default void clearData() {}
    default void clearDownloadData() {}
    default void dispatchMessage(int p0, int p1) {}
    default void dispatchProcessChange(int p0, boolean p1) {}
    default Object enqueueTask(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4, boolean p5) { return null; }
    default List<DownloadInfo> getAllDownloadInfo() { return null; }
    default List<DownloadInfo> getAllDownloadInfos() { return null; }
    default DownloadChunkProvider getChunkProvider(int p0) { return null; }
    default long getCurBytes(int p0) { return 0; }
    default List<DownloadChunk> getDownloadChunk(int p0) { return null; }
    default List<DownloadChunk> getDownloadChunks(int p0) { return null; }
    default DownloadConfig getDownloadConfig(int p0) { return null; }
    default IDownloadFileUriProvider getDownloadFileUriProvider(int p0) { return null; }
    default int getDownloadId(String p0, String p1) { return 0; }
    default DownloadInfo getDownloadInfo(int p0) { return null; }
    default DownloadInfo getDownloadInfoByKey(String p0, String p1) { return null; }
    default List<DownloadInfo> getDownloadInfoList(String p0) { return null; }
    default List<DownloadInfo> getDownloadInfosByExtra(String p0) { return null; }
    default List<DownloadInfo> getDownloadInfosByTag(String p0) { return null; }
    default List<DownloadInfo> getFailedDownloadInfos(String p0) { return null; }
    default List<DownloadInfo> getInfosByFilter(String p0) { return null; }
    default List<DownloadInfo> getInfosByHost(String p0) { return null; }
    default List<DownloadInfo> getInfosByKey(String p0) { return null; }
    default List<DownloadInfo> getInfosByName(String p0) { return null; }
    default List<DownloadInfo> getInfosByTag(String p0) { return null; }
    default int getProcessType(int p0) { return 0; }
    default int getStatus(int p0) { return 0; }
    default List<DownloadInfo> getSuccessedDownloadInfos(String p0) { return null; }
    default DownloadChunkProvider getTaskListener(int p0) { return null; }
    default long getTotalBytes(int p0) { return 0; }
    default List<DownloadInfo> getUnCompletedDownloadInfos(String p0) { return null; }
    default IDownloadFileUriProvider getUriProvider(int p0) { return null; }
    default boolean hasActiveTasks() { return false; }
    default boolean hasTask(int p0) { return false; }
    default boolean isCacheReady() { return false; }
    default boolean isCompleted(int p0) { return false; }
    default boolean isDataLoaded() { return false; }
    default boolean isDownloading(int p0) { return false; }
    default boolean isEnabled() { return false; }
    default boolean isInQueue(int p0) { return false; }
    default boolean isInitialized() { return false; }
    default boolean isServiceAlive() { return false; }
    default boolean isServiceForeground() { return false; }
    default boolean isTaskStarted(int p0) { return false; }
    default void notifyStatusChanged(int p0, int p1) {}
    default void pause(int p0) {}
    default void pauseAll() {}
    default void pauseTask(int p0) {}
    default void pauseTasks(List<String> p0) {}
    default List<DownloadInfo> queryCachedInfosByName(String p0) { return null; }
    default List<DownloadInfo> queryCachedInfosByTag(String p0) { return null; }
    default List<DownloadInfo> queryCachedInfosByUrl(String p0) { return null; }
    default Object refreshTasks(List<String> p0) { return null; }
    default void removeAllDownloadChunk(int p0) {}
    default void removeAllDownloadChunks(int p0) {}
    default void removeChunks(int p0) {}
    default boolean removeDownloadInfo(int p0) { return false; }
    default boolean removeDownloadTaskData(int p0) { return false; }
    default boolean removeInfo(int p0) { return false; }
    default void removeListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default void removeTask(DownloadTask p0) {}
    default boolean removeTask(int p0, boolean p1) { return false; }
    default void reset(int p0) {}
    default Object restart(int p0) { return null; }
    default void restart(int p0, boolean p1) {}
    default void restartDownloadQueue(List<String> p0) {}
    default Object restartTasks(List<String> p0) { return null; }
    default void resume(int p0) {}
    default void resumeTasks(List<String> p0) {}
    default boolean saveDownloadInfo(DownloadInfo p0) { return false; }
    default void setChunkProvider(int p0, DownloadChunkProvider p1) {}
    default void setDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default void setIndependentProcess(int p0, boolean p1) {}
    default void setListener(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4, boolean p5) {}
    default void setLogLevel(int p0) {}
    default void setPause(int p0, boolean p1) {}
    default void setTaskEnabled(int p0, boolean p1) {}
    default void setTaskFlag(int p0, boolean p1) {}
    default void setTaskListener(int p0, DownloadChunkProvider p1) {}
    default void setTotalBytes(int p0, long p1) {}
    default void startForeground(int p0, Notification p1) {}
    default void startService() {}
    default void startTask(int p0, int p1, IDownloadListener p2, ListenerType p3, boolean p4) {}
    default void startTaskDownload(DownloadTask p0) {}
    default void startWaitingQueue(List<String> p0) {}
    default void stop(int p0) {}
    default void stopForeground(boolean p0, boolean p1) {}
    default long syncChunkOffset(int p0, int p1, long p2) { return 0; }
    default void syncDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default void syncDownloadInfo(DownloadInfo p0) {}
    default Object syncFromCache(int p0) { return null; }
    default Object syncInfo(int p0, List<DownloadChunk> p1) { return null; }
    default long syncSubChunkOffset(int p0, int p1, int p2, long p3) { return 0; }
    default void tryDownload(DownloadTask p0) {}
    default void updateChunkOffset(int p0, int p1, long p2) {}
    default void updateChunkPreconnect(int p0, int p1, int p2, int p3) {}
    default void updateChunkRetry(int p0, int p1, int p2, long p3) {}
    default void updateDownloadChunk(int p0, int p1, long p2) {}
    default void updateDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default boolean updateDownloadInfo(DownloadInfo p0) { return false; }
    default boolean updateInfo(DownloadInfo p0) { return false; }
    default void updateSubChunkIndex(int p0, int p1, int p2, int p3) {}
    default void updateSubChunkOffset(int p0, int p1, int p2, long p3) {}
    default void updateSubDownloadChunk(int p0, int p1, int p2, long p3) {}
    default void updateSubDownloadChunkIndex(int p0, int p1, int p2, int p3) {}
    default void updateTotalBytes(int p0, long p1) {}
}
