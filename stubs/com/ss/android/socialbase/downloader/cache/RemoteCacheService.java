// Stand-in for the bundled download engine's RemoteCacheService (outside code, not in this source).
package com.ss.android.socialbase.downloader.cache;

import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.yp.yp;
import java.util.List;

public interface RemoteCacheService {
    public static Object Stub = null;
    void clearDownloadInfos() throws RemoteException;
    DownloadInfo findDownloadInfo(int p0) throws RemoteException;
    DownloadInfo findDownloadInfoByDetails(int p0, long p1, String p2, String p3) throws RemoteException;
    DownloadInfo findDownloadInfoById(int p0) throws RemoteException;
    DownloadInfo findDownloadInfoByIds(int p0, int p1) throws RemoteException;
    DownloadInfo findDownloadInfoByIndex(int p0) throws RemoteException;
    DownloadInfo findDownloadInfoByKey(int p0) throws RemoteException;
    DownloadInfo findDownloadInfoByOffset(int p0, long p1) throws RemoteException;
    DownloadInfo findDownloadInfoByPosition(int p0) throws RemoteException;
    DownloadInfo findDownloadInfoByRange(int p0, long p1) throws RemoteException;
    DownloadInfo findDownloadInfoByTaskId(int p0, long p1) throws RemoteException;
    DownloadInfo findDownloadInfoByTime(int p0, long p1) throws RemoteException;
    List<DownloadInfo> findDownloadInfosByKey(String p0) throws RemoteException;
    List<DownloadInfo> findDownloadInfosByName(String p0) throws RemoteException;
    List<DownloadInfo> findDownloadInfosByPath(String p0) throws RemoteException;
    List<DownloadInfo> findDownloadInfosByTag(String p0) throws RemoteException;
    List<DownloadInfo> getAllDownloadInfos() throws RemoteException;
    List<DownloadChunk> getDownloadInfoGroups(int p0) throws RemoteException;
    boolean hasAnyDownloadInfo() throws RemoteException;
    boolean hasDownloadInfo(int p0) throws RemoteException;
    boolean hasDownloadInfoFor(int p0) throws RemoteException;
    boolean isCacheEmpty() throws RemoteException;
    void notifyCacheChanged() throws RemoteException;
    boolean removeDownloadInfo(int p0) throws RemoteException;
    Object replaceDownloadSegments(int p0, List<DownloadChunk> p1) throws RemoteException;
    void saveDownloadChunk(DownloadChunk p0) throws RemoteException;
    boolean saveDownloadInfo(DownloadInfo p0) throws RemoteException;
    void saveDownloadSegments(int p0, List<DownloadChunk> p1) throws RemoteException;
    void saveSettings(yp p0) throws RemoteException;
    void updateDownloadChunk(DownloadChunk p0) throws RemoteException;
    boolean updateDownloadInfo(DownloadInfo p0) throws RemoteException;
    void updateDownloadProgress(int p0, int p1, long p2) throws RemoteException;
    void updateDownloadSegment(int p0, int p1, int p2, long p3) throws RemoteException;
    void updateDownloadStatus(int p0, int p1, int p2, int p3) throws RemoteException;
}
