// Stand-in for the bundled download engine's DownloadInfoCache (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;
import java.util.Map;

public class DownloadInfoCache {
    private List<DownloadInfo> fAllInfos;
    private SparseArray<List<DownloadChunk>> fChunkMap;
    private SparseArray<DownloadInfo> fInfoMap;
    public void addChunk(DownloadChunk p0) {
        
    }
    public void clear() {
        
    }
    public List<DownloadInfo> getAllInfos() {
        return fAllInfos;
    }
    public SparseArray<List<DownloadChunk>> getChunkMap() {
        return fChunkMap;
    }
    public List<DownloadChunk> getChunks(int p0) {
        return null;
    }
    public DownloadInfo getInfo(int p0) {
        return null;
    }
    public SparseArray<DownloadInfo> getInfoMap() {
        return fInfoMap;
    }
    public Map<Long,Segment> getSegmentMap(int p0) {
        return null;
    }
    public List<Segment> getSegments(int p0) {
        return null;
    }
    public DownloadInfo onTaskCancelled(int p0) {
        return null;
    }
    public DownloadInfo onTaskCompleted(int p0, long p1) {
        return null;
    }
    public DownloadInfo onTaskConnected(int p0, long p1, String p2, String p3) {
        return null;
    }
    public DownloadInfo onTaskFailed(int p0, long p1) {
        return null;
    }
    public DownloadInfo onTaskIntercepted(int p0) {
        return null;
    }
    public DownloadInfo onTaskPaused(int p0, long p1) {
        return null;
    }
    public DownloadInfo onTaskPrepared(int p0) {
        return null;
    }
    public DownloadInfo onTaskProgress(int p0, long p1) {
        return null;
    }
    public DownloadInfo onTaskWaiting(int p0) {
        return null;
    }
    public List<DownloadInfo> queryFailedInfos(String p0) {
        return null;
    }
    public List<DownloadInfo> queryInfos(String p0) {
        return null;
    }
    public List<DownloadInfo> querySucceededInfos(String p0) {
        return null;
    }
    public List<DownloadInfo> queryUnfinishedInfos(String p0) {
        return null;
    }
    public void removeChunks(int p0) {
        
    }
    public boolean removeInfo(int p0) {
        return false;
    }
    public void removeSegments(int p0) {
        
    }
    public boolean removeTask(int p0) {
        return false;
    }
    public void updateChunkOffset(int p0, int p1, long p2) {
        
    }
    public void updateChunks(int p0, List<DownloadChunk> p1) {
        
    }
    public boolean updateInfo(DownloadInfo p0) {
        return false;
    }
    public void updateSegments(int p0, Map<Long,Segment> p1) {
        
    }
    public DownloadInfo updateStatus(int p0, int p1) {
        return null;
    }
}
