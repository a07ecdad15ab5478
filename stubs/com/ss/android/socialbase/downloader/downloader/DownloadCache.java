// Stand-in for the bundled download engine's DownloadCache (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;
import java.util.Map;

public interface DownloadCache {
    default void addChunk(DownloadChunk p0) {}
    default void addDownloadChunk(DownloadChunk p0) {}
    default void addSubDownloadChunk(DownloadChunk p0) {}
    default boolean awaitReady() { return false; }
    default void cacheInfo(DownloadInfo p0) {}
    default void clear() {}
    default void clearAfterCompleted(int p0) {}
    default void clearData() {}
    default Object ensureCacheReady() { return null; }
    default List<DownloadInfo> getAllDownloadInfo() { return null; }
    default List<DownloadInfo> getAllInfos() { return null; }
    default List<DownloadChunk> getChunks(int p0) { return null; }
    default List<DownloadChunk> getDownloadChunk(int p0) { return null; }
    default List<DownloadChunk> getDownloadChunks(int p0) { return null; }
    default DownloadInfo getDownloadInfo(int p0) { return null; }
    default List<DownloadInfo> getDownloadInfoList(String p0) { return null; }
    default DownloadInfo getInfo(int p0) { return null; }
    default Map<Long,Segment> getSegmentMap(int p0) { return null; }
    default List<Segment> getSegments(int p0) { return null; }
    default boolean isReady() { return false; }
    default void markCompleted(int p0, long p1) {}
    default void onAllBytesReceived(int p0, long p1) {}
    default void onFailed(int p0, long p1) {}
    default void onInfoReady(int p0, long p1, String p2, String p3) {}
    default void onInterrupted(int p0, long p1) {}
    default void onPaused(int p0) {}
    default void onPrepare(int p0) {}
    default void onRetry(int p0) {}
    default void onRetryStart(int p0) {}
    default DownloadInfo onTaskCancelled(int p0) { return null; }
    default DownloadInfo onTaskCompleted(int p0, long p1) { return null; }
    default DownloadInfo onTaskConnected(int p0, long p1, String p2, String p3) { return null; }
    default DownloadInfo onTaskFailed(int p0, long p1) { return null; }
    default DownloadInfo onTaskIntercepted(int p0) { return null; }
    default DownloadInfo onTaskPaused(int p0, long p1) { return null; }
    default DownloadInfo onTaskPrepared(int p0) { return null; }
    default DownloadInfo onTaskProgress(int p0, long p1) { return null; }
    default DownloadInfo onTaskWaiting(int p0) { return null; }
    default void onWriteError(int p0) {}
    default void persistChunk(DownloadChunk p0) {}
    default List<DownloadInfo> queryByName(String p0) { return null; }
    default List<DownloadInfo> queryByTag(String p0) { return null; }
    default List<DownloadInfo> queryByUrl(String p0) { return null; }
    default List<DownloadInfo> queryFailedInfos(String p0) { return null; }
    default List<DownloadInfo> queryInfos(String p0) { return null; }
    default List<DownloadInfo> querySucceededInfos(String p0) { return null; }
    default List<DownloadInfo> queryUnfinishedInfos(String p0) { return null; }
    default void removeAllDownloadChunk(int p0) {}
    default void removeAllDownloadChunks(int p0) {}
    default void removeChunks(int p0) {}
    default boolean removeDownloadInfo(int p0) { return false; }
    default boolean removeDownloadTaskData(int p0) { return false; }
    default boolean removeInfo(int p0) { return false; }
    default void removeSegments(int p0) {}
    default boolean removeTask(int p0) { return false; }
    default Object syncAfterCompleted(int p0) { return null; }
    default Object syncDownloadChunks(int p0, List<DownloadChunk> p1) { return null; }
    default Object syncDownloadInfo(DownloadInfo p0) { return null; }
    default void syncInfo(int p0, List<DownloadChunk> p1) {}
    default void updateChunkCount(int p0, int p1) {}
    default void updateChunkOffset(int p0, int p1, long p2) {}
    default void updateChunkPreconnect(int p0, int p1, int p2, int p3) {}
    default void updateChunkRetry(int p0, int p1, int p2, long p3) {}
    default void updateChunks(int p0, List<DownloadChunk> p1) {}
    default void updateDownloadChunk(int p0, int p1, long p2) {}
    default void updateDownloadChunks(int p0, List<DownloadChunk> p1) {}
    default boolean updateDownloadInfo(DownloadInfo p0) { return false; }
    default boolean updateInfo(DownloadInfo p0) { return false; }
    default boolean updateSegments(int p0, Map<Long, Segment> p1) { return false; }
    default DownloadInfo updateStatus(int p0, int p1) { return null; }
    default void updateSubChunkIndex(int p0, int p1, int p2, int p3) {}
    default void updateSubChunkOffset(int p0, int p1, int p2, long p3) {}
}
