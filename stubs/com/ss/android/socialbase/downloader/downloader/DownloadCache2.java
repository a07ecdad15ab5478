// Stand-in for the bundled download engine's DownloadCache2 (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.cache.CacheRestoreCallback;
import com.ss.android.socialbase.downloader.cache.InitCallback;
import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;
import java.util.Map;

public interface DownloadCache2 extends DownloadCacheDelegate {
    default void clearDownloadInfos() {}
    default DownloadInfo findDownloadInfo(int p0) { return null; }
    default DownloadInfo findDownloadInfoByDetails(int p0, long p1, String p2, String p3) { return null; }
    default DownloadInfo findDownloadInfoById(int p0) { return null; }
    default DownloadInfo findDownloadInfoByIds(int p0, int p1) { return null; }
    default DownloadInfo findDownloadInfoByIndex(int p0) { return null; }
    default DownloadInfo findDownloadInfoByKey(int p0) { return null; }
    default DownloadInfo findDownloadInfoByOffset(int p0, long p1) { return null; }
    default DownloadInfo findDownloadInfoByPosition(int p0) { return null; }
    default DownloadInfo findDownloadInfoByRange(int p0, long p1) { return null; }
    default DownloadInfo findDownloadInfoByTaskId(int p0, long p1) { return null; }
    default DownloadInfo findDownloadInfoByTime(int p0, long p1) { return null; }
    default List<DownloadInfo> findDownloadInfosByKey(String p0) { return null; }
    default List<DownloadInfo> findDownloadInfosByName(String p0) { return null; }
    default List<DownloadInfo> findDownloadInfosByPath(String p0) { return null; }
    default List<DownloadInfo> findDownloadInfosByTag(String p0) { return null; }
    default List<DownloadInfo> getAllDownloadInfos() { return null; }
    default List<DownloadChunk> getDownloadInfoGroups(int p0) { return null; }
    default List getDownloadInfoList(int p0) { return null; }
    default Map<Long, Segment> getDownloadInfoMap(int p0) { return null; }
    default boolean hasAnyDownloadInfo() { return false; }
    default boolean hasDownloadInfo(int p0) { return false; }
    default boolean hasDownloadInfoFor(int p0) { return false; }
    default void init(SparseArray<DownloadInfo> p0, SparseArray<List<DownloadChunk>> p1, InitCallback p2) {}
    default boolean isCacheEmpty() { return false; }
    default void onCacheRemoved(int p0) {}
    default void removeDownloadInfo(int p0) {}
    default void replaceDownloadSegments(int p0, List<DownloadChunk> p1) {}
    default boolean restoreDownloadInfoMap(int p0, Map<Long, Segment> p1) { return false; }
    default void restoreDownloadInfos(SparseArray<DownloadInfo> p0, SparseArray<List<DownloadChunk>> p1, CacheRestoreCallback p2) {}
    default void saveDownloadChunk(DownloadChunk p0) {}
    default boolean saveDownloadInfo(DownloadInfo p0) { return false; }
    default void saveDownloadSegments(int p0, List<DownloadChunk> p1) {}
    default void updateDownloadChunk(DownloadChunk p0) {}
    default void updateDownloadInfo(DownloadInfo p0) {}
    default void updateDownloadProgress(int p0, int p1, long p2) {}
    default void updateDownloadSegment(int p0, int p1, int p2, long p3) {}
    default void updateDownloadStatus(int p0, int p1, int p2, int p3) {}
}
