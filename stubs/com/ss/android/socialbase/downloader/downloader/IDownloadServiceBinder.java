// Stand-in for the bundled download engine's IDownloadServiceBinder (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface IDownloadServiceBinder extends IInterface {

    /** Same-process lookup only; a binder from another process has no local interface here. */
    class Stub {
        public static IDownloadServiceBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IDownloadServiceBinder.class.getName());
            return local instanceof IDownloadServiceBinder ? (IDownloadServiceBinder) local : null;
        }
    }

    /** Same-process lookup only; a binder from another process has no local interface here. */
    class BinderProxyFactory {
        public static IDownloadServiceBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IDownloadServiceBinder.class.getName());
            return local instanceof IDownloadServiceBinder ? (IDownloadServiceBinder) local : null;
        }
    }

    default void addDownloadChunk(DownloadChunk p0) throws RemoteException {}
    default void addDownloadChunks(int p0, List<DownloadChunk> p1) throws RemoteException {}
    default void addDownloadListener(int p0, int p1, Object p2, int p3, boolean p4) throws RemoteException {}
    default boolean canResume(int p0) throws RemoteException { return false; }
    default void clearDownloadData() throws RemoteException {}
    default List<DownloadInfo> getAllDownloadInfo() throws RemoteException { return null; }
    default long getCurBytes(int p0) throws RemoteException { return 0; }
    default List<DownloadChunk> getDownloadChunk(int p0) throws RemoteException { return null; }
    default Object getDownloadChunkProvider(int p0) throws RemoteException { return null; }
    default DownloadConfig getDownloadConfig(int p0) throws RemoteException { return null; }
    default IDownloadFileUriProvider getDownloadFileUriProvider(int p0) throws RemoteException { return null; }
    default DownloadInfo getDownloadInfo(int p0) throws RemoteException { return null; }
    default List<DownloadInfo> getDownloadInfoList(String p0) throws RemoteException { return null; }
    default List<DownloadInfo> getDownloadingDownloadInfos(String p0) throws RemoteException { return null; }
    default List<DownloadInfo> getFailedDownloadInfos(String p0) throws RemoteException { return null; }
    default int getProcessFlag(int p0) throws RemoteException { return 0; }
    default int getStatus(int p0) throws RemoteException { return 0; }
    default List<DownloadInfo> getSuccessedDownloadInfos(String p0) throws RemoteException { return null; }
    default List<DownloadInfo> getUnCompletedDownloadInfos(String p0) throws RemoteException { return null; }
    default boolean isDataLoaded() throws RemoteException { return false; }
    default boolean isDownloadServiceForeground(int p0) throws RemoteException { return false; }
    default boolean isDownloading(int p0) throws RemoteException { return false; }
    default boolean isServiceReady() throws RemoteException { return false; }
    default void pause(int p0) throws RemoteException {}
    default void pauseAll() throws RemoteException {}
    default Object refreshTasks(List<String> p0) throws RemoteException { return null; }
    default void removeAllDownloadChunk(int p0) throws RemoteException {}
    default boolean removeDownloadInfo(int p0) throws RemoteException { return false; }
    default void removeDownloadListener(int p0, int p1, Object p2, int p3, boolean p4) throws RemoteException {}
    default boolean removeDownloadTaskData(int p0) throws RemoteException { return false; }
    default boolean removeTask(int p0, boolean p1) throws RemoteException { return false; }
    default Object restart(int p0) throws RemoteException { return null; }
    default Object restartTasks(List<String> p0) throws RemoteException { return null; }
    default void resume(int p0) throws RemoteException {}
    default boolean saveDownloadInfo(DownloadInfo p0) throws RemoteException { return false; }
    default void setActionListener(Object p0) throws RemoteException {}
    default void setDownloadChunkProvider(int p0, Object p1) throws RemoteException {}
    default void setDownloadListener(int p0, int p1, Object p2, int p3, boolean p4, boolean p5) throws RemoteException {}
    default void setHttpsEnabled(int p0, boolean p1) throws RemoteException {}
    default void setLogLevel(int p0) throws RemoteException {}
    default void startForeground(int p0, Notification p1) throws RemoteException {}
    default void stopForeground(boolean p0) throws RemoteException {}
    default Object syncDownloadChunks(int p0, List<DownloadChunk> p1) throws RemoteException { return null; }
    default Object syncFromCache(int p0) throws RemoteException { return null; }
    default boolean tryDownload(Object p0) throws RemoteException { return false; }
    default void updateDownloadChunk(int p0, int p1, long p2) throws RemoteException {}
    default boolean updateDownloadInfo(DownloadInfo p0) throws RemoteException { return false; }
    default void updateDownloadProgress(int p0, long p1) throws RemoteException {}
    default void updateReserveWifi(int p0, boolean p1) throws RemoteException {}
    default DownloadInfo updateStatus(int p0, int p1) throws RemoteException { return null; }
    default void updateSubDownloadChunk(int p0, int p1, int p2, long p3) throws RemoteException {}
    default void updateSubDownloadChunkIndex(int p0, int p1, int p2, int p3) throws RemoteException {}
}
