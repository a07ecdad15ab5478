// Stand-in for the bundled download engine's RemoteCacheService (outside code, not in this source).
package com.ss.android.socialbase.downloader.cache;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.yp.ICacheRestoreCallback;
import java.util.List;

public interface RemoteCacheService extends IInterface {

    /** Same-process lookup only; a binder from another process has no local interface here. */
    class Stub {
        public static RemoteCacheService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(RemoteCacheService.class.getName());
            return local instanceof RemoteCacheService ? (RemoteCacheService) local : null;
        }
    }

    default void clearDownloadInfos() throws RemoteException {}
    default DownloadInfo findDownloadInfo(int p0) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByDetails(int p0, long p1, String p2, String p3) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoById(int p0) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByIds(int p0, int p1) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByIndex(int p0) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByKey(int p0) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByOffset(int p0, long p1) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByPosition(int p0) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByRange(int p0, long p1) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByTaskId(int p0, long p1) throws RemoteException { return null; }
    default DownloadInfo findDownloadInfoByTime(int p0, long p1) throws RemoteException { return null; }
    default List<DownloadInfo> findDownloadInfosByKey(String p0) throws RemoteException { return null; }
    default List<DownloadInfo> findDownloadInfosByName(String p0) throws RemoteException { return null; }
    default List<DownloadInfo> findDownloadInfosByPath(String p0) throws RemoteException { return null; }
    default List<DownloadInfo> findDownloadInfosByTag(String p0) throws RemoteException { return null; }
    default List<DownloadInfo> getAllDownloadInfos() throws RemoteException { return null; }
    default List<DownloadChunk> getDownloadInfoGroups(int p0) throws RemoteException { return null; }
    default boolean hasAnyDownloadInfo() throws RemoteException { return false; }
    default boolean hasDownloadInfo(int p0) throws RemoteException { return false; }
    default boolean hasDownloadInfoFor(int p0) throws RemoteException { return false; }
    default boolean isCacheEmpty() throws RemoteException { return false; }
    default void notifyCacheChanged() throws RemoteException {}
    default boolean removeDownloadInfo(int p0) throws RemoteException { return false; }
    default Object replaceDownloadSegments(int p0, List<DownloadChunk> p1) throws RemoteException { return null; }
    default void saveDownloadChunk(DownloadChunk p0) throws RemoteException {}
    default boolean saveDownloadInfo(DownloadInfo p0) throws RemoteException { return false; }
    default void saveDownloadSegments(int p0, List<DownloadChunk> p1) throws RemoteException {}
    default void saveSettings(ICacheRestoreCallback p0) throws RemoteException {}
    default void updateDownloadChunk(DownloadChunk p0) throws RemoteException {}
    default boolean updateDownloadInfo(DownloadInfo p0) throws RemoteException { return false; }
    default void updateDownloadProgress(int p0, int p1, long p2) throws RemoteException {}
    default void updateDownloadSegment(int p0, int p1, int p2, long p3) throws RemoteException {}
    default void updateDownloadStatus(int p0, int p1, int p2, int p3) throws RemoteException {}
}
