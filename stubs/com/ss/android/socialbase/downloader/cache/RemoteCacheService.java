// Stand-in for the bundled download engine's RemoteCacheService (outside code, not in this source).
package com.ss.android.socialbase.downloader.cache;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.yp.yp;
import java.util.List;

public class RemoteCacheService {
    private List<DownloadInfo> fAllDownloadInfos;
    private boolean fCacheEmpty;
    public static Object Stub;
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
    public boolean hasAnyDownloadInfo() {
        return false;
    }
    public boolean hasDownloadInfo(int p0) {
        return false;
    }
    public boolean hasDownloadInfoFor(int p0) {
        return false;
    }
    public boolean isCacheEmpty() {
        return fCacheEmpty;
    }
    public void notifyCacheChanged() {
        
    }
    public boolean removeDownloadInfo(int p0) {
        return false;
    }
    public Object replaceDownloadSegments(int p0, List<DownloadChunk> p1) {
        return null;
    }
    public void saveDownloadChunk(DownloadChunk p0) {
        
    }
    public boolean saveDownloadInfo(DownloadInfo p0) {
        return false;
    }
    public void saveDownloadSegments(int p0, List<DownloadChunk> p1) {
        
    }
    public void saveSettings(yp p0) {
        
    }
    public void updateDownloadChunk(DownloadChunk p0) {
        
    }
    public boolean updateDownloadInfo(DownloadInfo p0) {
        return false;
    }
    public void updateDownloadProgress(int p0, int p1, long p2) {
        
    }
    public void updateDownloadSegment(int p0, int p1, int p2, long p3) {
        
    }
    public void updateDownloadStatus(int p0, int p1, int p2, int p3) {
        
    }
}
