// Stand-in for the bundled download engine's DownloadCache (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;
import java.util.Map;

public interface DownloadCache {
    default void addChunk(DownloadChunk p0) {}
    default boolean awaitReady() { return false; }
    default void cacheInfo(DownloadInfo p0) {}
    default void clear() {}
    default List<DownloadInfo> getAllInfos() { return null; }
    default List<DownloadChunk> getChunks(int p0) { return null; }
    default DownloadInfo getInfo(int p0) { return null; }
    default Map<Long, Segment> getSegmentMap(int p0) { return null; }
    default List<Segment> getSegments(int p0) { return null; }
    default boolean isReady() { return false; }
    default void onInitFinished() {}
    default DownloadInfo onTaskCancelled(int p0) { return null; }
    default DownloadInfo onTaskCompleted(int p0, long p1) { return null; }
    default DownloadInfo onTaskConnected(int p0, long p1, String p2, String p3) { return null; }
    default DownloadInfo onTaskFailed(int p0, long p1) { return null; }
    default DownloadInfo onTaskIntercepted(int p0) { return null; }
    default DownloadInfo onTaskPaused(int p0, long p1) { return null; }
    default DownloadInfo onTaskPrepared(int p0) { return null; }
    default DownloadInfo onTaskProgress(int p0, long p1) { return null; }
    default DownloadInfo onTaskWaiting(int p0) { return null; }
    default void persistChunk(DownloadChunk p0) {}
    default List<DownloadInfo> queryFailedInfos(String p0) { return null; }
    default List<DownloadInfo> queryInfos(String p0) { return null; }
    default List<DownloadInfo> querySucceededInfos(String p0) { return null; }
    default List<DownloadInfo> queryUnfinishedInfos(String p0) { return null; }
    default void removeChunks(int p0) {}
    default boolean removeInfo(int p0) { return false; }
    default void removeSegments(int p0) {}
    default boolean removeTask(int p0) { return false; }
    default void syncInfo(int p0, List<DownloadChunk> p1) {}
    default void updateChunkOffset(int p0, int p1, long p2) {}
    default void updateChunks(int p0, List<DownloadChunk> p1) {}
    default boolean updateInfo(DownloadInfo p0) { return false; }
    default boolean updateSegments(int p0, Map<Long, Segment> p1) { return false; }
    default DownloadInfo updateStatus(int p0, int p1) { return null; }
    default void updateSubChunkIndex(int p0, int p1, int p2, int p3) {}
    default void updateSubChunkOffset(int p0, int p1, int p2, long p3) {}
}
