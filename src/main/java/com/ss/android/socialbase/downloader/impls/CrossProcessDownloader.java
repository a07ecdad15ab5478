/*
 * Each call reads the volatile remoteService field to pick its path. onServiceConnected fills that
 * field from a binder and may register an action listener, and onServiceDisconnected clears it, so
 * the binding state decides where each later call goes. A RemoteException on the remote path is
 * printed and swallowed, and the method returns a neutral value (false, 0, -1 or null) instead.
 * Starting tasks, enqueuing, starting the service and setting the log level skip that check and go
 * to the ServiceBridge obtained in the constructor. Several operations have no local counterpart
 * and do nothing, or return the neutral value, while unbound.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.IDownloadServiceBinder;
import com.ss.android.socialbase.downloader.downloader.IDownloadTaskController;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.downloader.ServiceBridge;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.sql.AidlWrapper;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.List;

/**
 * Routes download operations to the independent-process service once it is bound,
 * otherwise to the local handler where one is available.
 */
public class CrossProcessDownloader implements IDownloadTaskController, DownloadHandler {

    private static final String TAG = "pm";

    /**
     * Used on every call that finds remoteService null and has a local counterpart. It is created
     * eagerly, so the fallback exists before any binding happens.
     */
    private DownloadHandler localDownloader = new DownloadManagerDelegate();

    /**
     * Null means unbound. It is volatile because onServiceConnected and onServiceDisconnected
     * write it while other threads read it on every routed call.
     */
    private volatile IDownloadServiceBinder remoteService;

    /**
     * Taken from DownloadManager.getDownloadPool(). The methods that use it still check for null
     * before calling.
     */
    private ServiceBridge serviceBridge;

    public CrossProcessDownloader() {
        this.serviceBridge = DownloadManager.getDownloadPool();
        // Hands this instance to the bridge while it is still being constructed, so the bridge
        // keeps a reference back to this downloader.
        serviceBridge.setConfig(CrossProcessDownloader.this);
    }

    @Override
    public boolean removeDownloadTaskData(int downloadId) {
        boolean result;
        // On the remote path a RemoteException yields false, which is the same value a local or
        // remote "nothing removed" would give.
        if (remoteService == null) {
            result = localDownloader.removeDownloadTaskData(downloadId);
        } else {
            try {
                result = remoteService.removeDownloadTaskData(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean isDownloadServiceForeground(int processFlag) {
        // There is no local answer, so this reports false while unbound as well as when the remote
        // call fails.
        if (remoteService == null) return false;
        try {
            return remoteService.isDownloadServiceForeground(processFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public long getCurBytes(int downloadId) {
        // Returns 0 both while unbound and on remote failure, so a caller cannot tell zero
        // progress from an unavailable service.
        if (remoteService == null) {
            return 0;
        }
        try {
            return remoteService.getCurBytes(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean removeDownloadInfo(int downloadId) {
        boolean result;
        if (remoteService == null) {
            result = localDownloader.removeDownloadInfo(downloadId);
        } else {
            try {
                result = remoteService.removeDownloadInfo(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public DownloadChunkProvider getDownloadChunkProvider(int downloadId) {
        DownloadChunkProvider result;
        // No local provider exists; a bound result is converted from its binder form by
        // AidlWrapper.toChunkProvider.
        if (remoteService == null) {
            result = null;
        } else {
            try {
                result = AidlWrapper.toChunkProvider(remoteService.getDownloadChunkProvider(downloadId));
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public void restart(int id) {
        // While unbound the restart is dropped silently; nothing is queued for a later connection.
        if (remoteService == null) return;
        try {
            remoteService.restart(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean updateDownloadInfo(DownloadInfo downloadInfo) {
        boolean result;
        if (remoteService == null) {
            result = localDownloader.updateDownloadInfo(downloadInfo);
        } else {
            try {
                result = remoteService.updateDownloadInfo(downloadInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public IDownloadFileUriProvider getDownloadFileUriProvider(int downloadId) {
        IDownloadFileUriProvider result;
        if (remoteService == null) {
            result = null;
        } else {
            try {
                result = AidlWrapper.toFileUriProvider(remoteService.getDownloadFileUriProvider(downloadId));
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public void removeAllDownloadChunk(int downloadId) {
        if (remoteService == null) {
            // The local handler exposes this operation as removeAllDownloadChunks (plural name).
            localDownloader.removeAllDownloadChunks(downloadId);
        } else {
            try {
                remoteService.removeAllDownloadChunk(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isDownloading(int downloadId) {
        // Does not consult localDownloader, so it reports false whenever the service is unbound.
        if (remoteService == null) return false;
        try {
            return remoteService.isDownloading(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<DownloadChunk> getDownloadChunk(int downloadId) {
        List<DownloadChunk> result;
        if (remoteService == null) {
            // The local path returns whatever the handler gives; the remote path turns a
            // RemoteException into null, so callers must handle null.
            result = localDownloader.getDownloadChunks(downloadId);
        } else {
            try {
                result = remoteService.getDownloadChunk(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public void pause(int downloadId) {
        // Pause reaches only the remote service; while unbound it is a no-op.
        if (remoteService == null) return;
        try {
            remoteService.pause(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void syncFromCache(int downloadId) {
        if (remoteService == null) {
            // The local equivalent of syncing from cache is localDownloader.reset for the same id.
            localDownloader.reset(downloadId);
        } else {
            try {
                remoteService.syncFromCache(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getProcessFlag(int downloadId) {
        int result;
        if (remoteService == null) {
            // While unbound the flag comes from the DownloadRouter singleton. A remote failure
            // gives -1, which sets it apart from any flag a successful lookup returns.
            result = DownloadRouter.getInstance().getProcessFlag(downloadId);
        } else {
            try {
                result = remoteService.getProcessFlag(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = -1;
            }
        }
        return result;
    }

    @Override
    public int getStatus(int downloadId) {
        // Returns 0 both when unbound and on remote failure, without a local lookup.
        if (remoteService == null) {
            return 0;
        } else {
            try {
                return remoteService.getStatus(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public void startService() {
        // Goes through the bridge, not remoteService, so it works before any binding exists.
        if (serviceBridge != null) {
            serviceBridge.startService();
        }
    }

    @Override
    public DownloadInfo getDownloadInfo(int downloadId) {
        DownloadInfo result;
        if (remoteService == null) {
            result = localDownloader.getDownloadInfo(downloadId);
        } else {
            try {
                result = remoteService.getDownloadInfo(downloadId);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public void resume(int downloadId) {
        // Resume reaches only the remote service; unbound calls are ignored.
        if (remoteService == null) {
            return;
        }
        try {
            remoteService.resume(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadConfig getDownloadConfig(int downloadId) {
        DownloadConfig result;
        if (remoteService == null) {
            result = null;
        } else {
            try {
                result = AidlWrapper.toDownloadConfig(remoteService.getDownloadConfig(downloadId));
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public boolean canResume(int downloadId) {
        // Unbound or failing, the answer is false, so callers treat the task as not resumable.
        if (remoteService == null) return false;
        try {
            return remoteService.canResume(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void applyServiceSetting(int id) {
        // The id argument is forwarded to the bridge as a log level.
        if (serviceBridge != null) {
            serviceBridge.setLogLevel(id);
        }
    }

    @Override
    public boolean isServiceConnected() {
        // True from onServiceConnected until onServiceDisconnected, and this is the same test
        // every routed method makes.
        return remoteService != null;
    }


    @Override
    public DownloadInfo findDownloadInfo(String key, String extra) {
        // The id is always looked up through DownloadManager.queryDownloadRecordByKey, whatever
        // the binding. Only the info lookup follows the local or remote routing.
        return getDownloadInfo(getDownloadId(key, extra));
    }

    @Override
    public List<DownloadInfo> getDownloadingDownloadInfos(String key) {
        List<DownloadInfo> result;
        // No local query exists for downloading tasks, so an unbound call returns null rather than
        // an empty list.
        if (remoteService == null) result = null;
        else {
            try {
                result = remoteService.getDownloadingDownloadInfos(key);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public List<DownloadInfo> getFailedDownloadInfos(String key) {
        List<DownloadInfo> result;
        // The local fallback looks infos up with getDownloadInfosByExtra, passing the same key.
        if (remoteService == null) result = localDownloader.getDownloadInfosByExtra(key);
        else {
            try {
                result = remoteService.getFailedDownloadInfos(key);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public void setHttpsEnabled(int downloadId, boolean isHttps) {
        // Dropped while unbound; the setting is not kept for a later connection.
        if (remoteService == null) return;
        try {
            remoteService.setHttpsEnabled(downloadId, isHttps);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDownloadData() {
        // Locally this clears the handler's data with clearData.
        if (remoteService == null) localDownloader.clearData();
        else {
            try {
                remoteService.clearDownloadData();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public List<DownloadInfo> getAllDownloadInfo() {
        List<DownloadInfo> result;
        if (remoteService == null) result = localDownloader.getAllDownloadInfo();
        else {
            try {
                result = remoteService.getAllDownloadInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public void onServiceDisconnected() {
        // Once this is cleared, every later call takes its local or neutral path until the next
        // onServiceConnected.
        remoteService = null;
    }

    @Override
    public List<DownloadInfo> getUnCompletedDownloadInfos(String key) {
        List<DownloadInfo> result;
        // The local fallback queries cached infos by tag using the key.
        if (remoteService == null) result = localDownloader.queryCachedInfosByTag(key);
        else {
            try {
                result = remoteService.getUnCompletedDownloadInfos(key);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public boolean isDataLoaded() {
        boolean result;
        // While unbound, readiness means the local handler's cache is ready.
        if (remoteService == null) result = localDownloader.isCacheReady();
        else {
            try {
                result = remoteService.isDataLoaded();
            } catch (RemoteException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public void pauseAll() {

        // Pauses nothing while unbound.
        if (remoteService == null) return;
        try {
            remoteService.pauseAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isHttpServiceReady() {
        // Answered by DownloadManager whatever the binding state.
        return DownloadManager.isHttpServiceReady();
    }

    @Override
    public List<DownloadInfo> getSuccessedDownloadInfos(String key) {
        List<DownloadInfo> result;
        // The local fallback queries cached infos by name using the key.
        if (remoteService == null) result = localDownloader.queryCachedInfosByName(key);
        else {
            try {
                result = remoteService.getSuccessedDownloadInfos(key);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public List<DownloadInfo> getDownloadInfoList(final String key) {
        List<DownloadInfo> result;
        // The local fallback queries cached infos by URL using the key.
        if (remoteService == null) result = localDownloader.queryCachedInfosByUrl(key);
        else {
            try {
                result = remoteService.getDownloadInfoList(key);
            } catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public void updateReserveWifi(int downloadId, boolean isRefreshReserveWifi) {
        // Ignored while unbound.
        if (remoteService == null) return;
        try {
            remoteService.updateReserveWifi(downloadId, isRefreshReserveWifi);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restartTasks(List<String> key) {
        if (remoteService == null) {
            // The local equivalent is restartDownloadQueue with the same key list.
            localDownloader.restartDownloadQueue(key);
        } else {
            try {
                remoteService.restartTasks(key);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshTasks(List<String> key) {
        // The local equivalent is startWaitingQueue with the same key list.
        if (remoteService == null) localDownloader.startWaitingQueue(key);
        else {
            try {
                remoteService.refreshTasks(key);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Intentionally takes no action on either path.
     */
    @Override
    public void onDownloadInfoChanged(DownloadInfo downloadInfo) {
    }

    @Override
    public boolean saveDownloadInfo(DownloadInfo downloadInfo) {
        // The local path returns updateDownloadInfo's result. The remote path always returns
        // false, even when the remote save succeeds, because the remote call's result is not used.
        if (remoteService == null) return localDownloader.updateDownloadInfo(downloadInfo);
        else {
            try {
                remoteService.saveDownloadInfo(downloadInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public int getDownloadId(String name, String value) {
        // Resolved only through DownloadManager, with no use of the binding.
        return DownloadManager.queryDownloadRecordByKey(name, value);
    }

    @Override
    public void removeTask(int id, boolean via) {
        // The local path removes the task's data and does not use the via flag; only the remote
        // call receives it.
        if (remoteService == null) localDownloader.removeDownloadTaskData(id);
        else {
            try {
                remoteService.removeTask(id, via);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startTask(DownloadTask task) {
        // A null task is ignored. Non-null tasks go to the bridge whether or not the service is
        // bound.
        if (task == null) {
            return;
        }
        if (serviceBridge != null) {
            serviceBridge.startLocalDownload(task);
        }
    }

    @Override
    public void enqueueTask(DownloadTask task) {
        // Same null guard as startTask; queuing goes through the bridge's enqueue.
        if (task == null) {
            return;
        }
        if (serviceBridge != null) {
            serviceBridge.enqueue(task);
        }
    }

    @Override
    public void addDownloadChunks(int downloadId, List<DownloadChunk> chunkList) {
        // Locally, adding chunks maps to updateDownloadChunks for the whole list.
        if (remoteService == null) localDownloader.updateDownloadChunks(downloadId, chunkList);
        else {
            try {
                remoteService.addDownloadChunks(downloadId, chunkList);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void syncDownloadChunks(int downloadId, List<DownloadChunk> chunkList) {
        // No local sync exists; while unbound the chunk list is discarded.
        if (remoteService == null) return;
        try {
            remoteService.syncDownloadChunks(downloadId, chunkList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addDownloadListener(int id, int event, IDownloadListener listener, ListenerType listenerType, boolean isNotificationListener) {
        if (remoteService == null) return;
        try {
            // The listener is wrapped for binder transport, and the wrapper's flag is true for
            // every type except SUB. The type crosses as its ordinal, so reordering ListenerType
            // changes the value the remote side receives. A null listenerType throws
            // NullPointerException here, and that exception is not caught.
            remoteService.addDownloadListener(id, event, AidlWrapper.toAidlListener(listener, listenerType != ListenerType.SUB), listenerType.ordinal(), isNotificationListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDownloadListener(int id, int event, IDownloadListener listener, ListenerType listenerType, boolean isNotificationListener, boolean isUpdate) {
        if (remoteService == null) return;
        try {
            // Same wrapping and ordinal encoding as addDownloadListener, plus isUpdate, which goes
            // through unchanged.
            remoteService.setDownloadListener(id, event, AidlWrapper.toAidlListener(listener, listenerType != ListenerType.SUB), listenerType.ordinal(), isNotificationListener, isUpdate);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeDownloadListener(int id, int event, IDownloadListener listener, ListenerType listenerType, boolean isNotificationListener) {
        if (remoteService == null) return;
        try {
            // Wraps the listener the same way as for adding it.
            remoteService.removeDownloadListener(id, event, AidlWrapper.toAidlListener(listener, listenerType != ListenerType.SUB), listenerType.ordinal(), isNotificationListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isServiceReady() {
        // Logs a warning and reports not ready while unbound. When bound, it logs and then asks
        // the remote service.
        if (remoteService == null) {
            DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{42755, 106, 112, 80, 102, 113, 117, 106, 96, 102, 69, 108, 113, 102, 100, 113, 108, 118, 109, 103, 47, 35, 98, 106, 103, 111, 80, 102, 113, 117, 106, 96, 102, 35, 106, 112, 35, 109, 118, 111, 111}));
            return false;
        } else {
            DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{14483, 242, 250, 247, 255, 192, 246, 225, 229, 250, 240, 246, 189, 250, 224, 192, 246, 225, 229, 250, 240, 246, 213, 252, 225, 246, 244, 225, 252, 230, 253, 247}));
            try {
                return remoteService.isServiceReady();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void updateDownloadChunk(int downloadId, int status, long sofarBytes) {
        if (remoteService == null) {
            // While unbound, the chunk status and byte count are written through the local handler
            // with the same arguments.
            localDownloader.updateDownloadChunk(downloadId, status, sofarBytes);
        } else {
            try {
                remoteService.updateDownloadChunk(downloadId, status, sofarBytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateSubDownloadChunk(int status, int old, int newId, long sofarBytes) {
        if (remoteService == null) {
            // The local equivalent is updateChunkRetry, with the arguments in the same order.
            localDownloader.updateChunkRetry(status, old, newId, sofarBytes);
        } else {
            try {
                remoteService.updateSubDownloadChunk(status, old, newId, sofarBytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateSubDownloadChunkIndex(int rawStatus, int chunkIndex, int downloadId, int num) {
        if (remoteService == null) {
            // The local equivalent is updateChunkPreconnect, with the arguments in the same order.
            localDownloader.updateChunkPreconnect(rawStatus, chunkIndex, downloadId, num);
        } else {
            try {
                remoteService.updateSubDownloadChunkIndex(rawStatus, chunkIndex, downloadId, num);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addDownloadChunk(DownloadChunk chunk) {
        if (remoteService == null) {
            localDownloader.addDownloadChunk(chunk);
        } else {
            try {
                remoteService.addDownloadChunk(chunk);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDownloadChunkProvider(int chunk, DownloadChunkProvider provider) {
        // Only a bound service receives the provider, converted with toAidlChunkProvider. Unbound,
        // it is not kept.
        if (remoteService != null) {
            try {
                remoteService.setDownloadChunkProvider(chunk, AidlWrapper.toAidlChunkProvider(provider));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setActionListener(DownloadActionListener listener) {
        // Requires a binding, which is why onServiceConnected assigns remoteService before calling
        // this.
        if (remoteService != null) {
            try {
                remoteService.setActionListener(AidlWrapper.toAidlActionListener(listener));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateStatus(int status, int ynChunk) {
        // Ignored while unbound.
        if (remoteService != null) {
            try {
                remoteService.updateStatus(status, ynChunk);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceConnected(IBinder binder) {
        // Must be assigned before setActionListener below runs, because that method does nothing
        // while remoteService is null.
        remoteService = IDownloadServiceBinder.BinderProxyFactory.asInterface(binder);
        // The action listener is registered only when DownloadUtils.shouldSyncChunks() is true.
        // Otherwise remote actions reach no listener from here.
        if (DownloadUtils.shouldSyncChunks()) {
            // Type 1 pauses the task and copies its local chunks to the remote handler, type 2 cancels it
            setActionListener(new DownloadActionListener() {
                @Override
                public void onAction(int downloadId, int type) {
                    if (type == 1) {
                        Downloader.getInstance(DownloadManager.getAppContext()).pause(downloadId);
                        List<DownloadChunk> chunkList = DownloadHandlerFactory.getDownloadHandler(false).getDownloadChunks(downloadId);
                        // The pause above has already happened. If the local handler has no chunks
                        // for the id, the sync is skipped.
                        if (chunkList != null) {
                            // The copy from copyChunks is what gets synced, not the list the local
                            // handler returned.
                            List<DownloadChunk> chunkListRemote = DownloadUtils.copyChunks(chunkList);
                            DownloadHandlerFactory.getDownloadHandler(true).syncDownloadChunks(downloadId, chunkListRemote);
                        }
                    } else if (type == 2) {
                        Downloader.getInstance(DownloadManager.getAppContext()).cancel(downloadId);
                    }

                }
            });
        }
    }

    @Override
    public void updateDownloadProgress(int downloadId, long curBytes) {
        // Progress is forwarded only to a bound service; unbound updates are dropped.
        if (remoteService == null) return;
        try {
            remoteService.updateDownloadProgress(downloadId, curBytes);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int downloadId, Notification notification) {
        // While unbound this only logs a warning. When bound it logs with the downloadId appended
        // and forwards the notification.
        if (remoteService == null) {
            DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{63011, 80, 87, 66, 81, 87, 101, 76, 81, 70, 68, 81, 76, 86, 77, 71, 15, 3, 66, 74, 71, 79, 112, 70, 81, 85, 74, 64, 70, 3, 74, 80, 3, 77, 86, 79, 79}));
        } else {
            DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{19865, 248, 240, 253, 245, 202, 252, 235, 239, 240, 250, 252, 183, 234, 237, 248, 235, 237, 223, 246, 235, 252, 254, 235, 246, 236, 247, 253, 181, 185, 240, 253, 185, 164, 185}) + downloadId);
            try {
                remoteService.startForeground(downloadId, notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stopForeground(boolean isResume, boolean isAllDownloadTask) {
        // Only isAllDownloadTask reaches the remote service; isResume is not forwarded on either
        // path.
        if (remoteService == null) {
            DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{40749, 94, 89, 66, 93, 107, 66, 95, 72, 74, 95, 66, 88, 67, 73, 1, 13, 76, 68, 73, 65, 126, 72, 95, 91, 68, 78, 72, 13, 68, 94, 13, 67, 88, 65, 65}));
        } else {
            DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{54856, 41, 33, 44, 36, 27, 45, 58, 62, 33, 43, 45, 102, 59, 60, 39, 56, 14, 39, 58, 45, 47, 58, 39, 61, 38, 44}));
            try {
                remoteService.stopForeground(isAllDownloadTask);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

}
