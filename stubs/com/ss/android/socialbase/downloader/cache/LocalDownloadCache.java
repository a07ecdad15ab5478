// Stand-in for the bundled download engine's LocalDownloadCache (outside code, not in this source).
package com.ss.android.socialbase.downloader.cache;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.downloader.DownloadCache2;
import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;
import java.util.Map;

public class LocalDownloadCache implements DownloadCache2 {
    private List<DownloadInfo> fAllDownloadInfos;
    private boolean fCacheEmpty;
    public void addChunk(DownloadChunk p0) {
        
    }
    public void clear() {
        
    }
    public void clearDownloadInfos() {
        
    }
    public DownloadInfo findDownloadInfo(int p0) {
        return null;
    }
    public DownloadInfo findDownloadInfoByDetails(int p0, long p1, String p2, String p3) {
        return null;
    }
    public DownloadInfo findDownloadInfoById(int p0) {
        return null;
    }
    public DownloadInfo findDownloadInfoByIds(int p0, int p1) {
        return null;
    }
    public DownloadInfo findDownloadInfoByIndex(int p0) {
        return null;
    }
    public DownloadInfo findDownloadInfoByKey(int p0) {
        return null;
    }
    public DownloadInfo findDownloadInfoByOffset(int p0, long p1) {
        return null;
    }
    public DownloadInfo findDownloadInfoByPosition(int p0) {
        return null;
    }
    public DownloadInfo findDownloadInfoByRange(int p0, long p1) {
        return null;
    }
    public DownloadInfo findDownloadInfoByTaskId(int p0, long p1) {
        return null;
    }
    public DownloadInfo findDownloadInfoByTime(int p0, long p1) {
        return null;
    }
    public List<DownloadInfo> findDownloadInfosByKey(String p0) {
        return null;
    }
    public List<DownloadInfo> findDownloadInfosByName(String p0) {
        return null;
    }
    public List<DownloadInfo> findDownloadInfosByPath(String p0) {
        return null;
    }
    public List<DownloadInfo> findDownloadInfosByTag(String p0) {
        return null;
    }
    public List<DownloadInfo> getAllDownloadInfos() {
        return fAllDownloadInfos;
    }
    public List<DownloadChunk> getDownloadInfoGroups(int p0) {
        return null;
    }
    public List getDownloadInfoList(int p0) {
        return null;
    }
    public Map<Long, Segment> getDownloadInfoMap(int p0) {
        return null;
    }
    public Map<Long,Segment> getSegmentMap(int p0) {
        return null;
    }
    public List<Segment> getSegments(int p0) {
        return null;
    }
    public boolean hasAnyDownloadInfo() {
        return false;
    }
    public boolean hasDownloadInfo(int p0) {
        return false;
    }
    public boolean hasDownloadInfoFor(int p0) {
        return false;
    }
    public void init(SparseArray<DownloadInfo> p0, SparseArray<List<DownloadChunk>> p1, InitCallback p2) {
        
    }
    public boolean isCacheEmpty() {
        return fCacheEmpty;
    }
    public void onCacheRemoved(int p0) {
        
    }
    public void removeChunks(int p0) {
        
    }
    public void removeDownloadInfo(int p0) {
        
    }
    public boolean removeInfo(int p0) {
        return false;
    }
    public void removeSegments(int p0) {
        
    }
    public boolean removeTask(int p0) {
        return false;
    }
    public void replaceDownloadSegments(int p0, List<DownloadChunk> p1) {
        
    }
    public boolean restoreDownloadInfoMap(int p0, Map<Long, Segment> p1) {
        return false;
    }
    public void restoreDownloadInfos(SparseArray<DownloadInfo> p0, SparseArray<List<DownloadChunk>> p1, CacheRestoreCallback p2) {
        
    }
    public void saveDownloadChunk(DownloadChunk p0) {
        
    }
    public boolean saveDownloadInfo(DownloadInfo p0) {
        return false;
    }
    public void saveDownloadSegments(int p0, List<DownloadChunk> p1) {
        
    }
    public Object syncInfo(int p0, List<DownloadChunk> p1) {
        return null;
    }
    public void updateChunkOffset(int p0, int p1, long p2) {
        
    }
    public void updateDownloadChunk(DownloadChunk p0) {
        
    }
    public void updateDownloadInfo(DownloadInfo p0) {
        
    }
    public void updateDownloadProgress(int p0, int p1, long p2) {
        
    }
    public void updateDownloadSegment(int p0, int p1, int p2, long p3) {
        
    }
    public void updateDownloadStatus(int p0, int p1, int p2, int p3) {
        
    }
    public boolean updateInfo(DownloadInfo p0) {
        return false;
    }
    public void updateSegments(int p0, Map<Long,Segment> p1) {
        
    }
    public void updateSubChunkIndex(int p0, int p1, int p2, int p3) {
        
    }
    public void updateSubChunkOffset(int p0, int p1, int p2, long p3) {
        
    }
}
