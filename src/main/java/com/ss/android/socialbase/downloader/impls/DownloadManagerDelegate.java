/*
 * Implements DownloadHandler by forwarding calls to collaborators fetched once from
 * DownloadManager in the constructor: an AbstractDownloadManager for task control, listeners and
 * per-task providers, a DownloadCache for stored infos and chunks, and a ServiceBridge for
 * enqueuing tasks and foreground state. Calls to the task manager or the bridge are checked for
 * null first and fall back to null, false or 0. Most chunk and info writes go straight to the
 * cache. Some calls bypass the fields and use the DownloadManager or DownloadRouter statics
 * instead.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadLaunchHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;
import com.ss.android.socialbase.downloader.downloader.ServiceBridge;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.BinderUtils;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.List;

public class DownloadManagerDelegate implements DownloadHandler {
    /**
     * Receives queued tasks and answers liveness and foreground queries; which bridge is used
     * depends on the constructor flag.
     */
    private final ServiceBridge notifier;
    /**
     * Task manager used for run state, pausing, restarts and listener registration; it may be
     * null, so every use of it is guarded.
     */
    private final AbstractDownloadManager downloadHandler;
    /**
     * Store of infos and chunks; only the list queries and getCurBytes check it for null, and the
     * other methods call it directly.
     */
    private final DownloadCache downloadStore;
    /**
     * Settings switch read once in the constructor; when false, isServiceForeground reports false
     * whatever the bridge says.
     */
    private final boolean notifyEnabled;


    /**
     * Uses the non-mixed IPC bridge.
     */
    public DownloadManagerDelegate() {
        this(false);
    }

    /**
     * isMixIpcMode picks the bridge: false takes DownloadManager.getDownloadCache() and true takes
     * getDownloadPool(); the other two collaborators are the same in both modes.
     */
    public DownloadManagerDelegate(boolean isMixIpcMode) {
        downloadHandler = DownloadManager.getDownloadStorage();
        downloadStore = DownloadManager.getDownloadDispatcher();
        if (!isMixIpcMode) {
            notifier = DownloadManager.getDownloadCache();
        } else {
            notifier = DownloadManager.getDownloadPool();
        }
        // Defaults to false when the setting is absent; later changes to the setting are not seen
        // by this instance.
        notifyEnabled = DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{25838,157,139,156,152,135,141,139,177,143,130,135,152,139}), false);
    }


    /**
     * Has no body, so calling it has no effect.
     */
    @Override
    public void startService() {

    }


    @Override
    public DownloadInfo getDownloadInfo(int downloadId) {
        if (downloadHandler != null) {
            return downloadHandler.getDownloadInfo(downloadId);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> queryCachedInfosByTag(String tag) {
        if (downloadStore != null) {
            return downloadStore.queryUnfinishedInfos(tag);
        }
        return null;
    }

    @Override
    public void setLogLevel(int level) {
        DownloadLogger.setLogLevel(level);
    }

    @Override
    public void pauseAll() {
        if (downloadHandler != null) {
            downloadHandler.removeAllDownloads();
        }
    }

    @Override
    public void restartDownloadQueue(List<String> downloadQueueData) {
        if (downloadHandler != null) {
            downloadHandler.resumeAutoResumableTasks(downloadQueueData);
        }
    }

    @Override
    public void startWaitingQueue(List<String> waitStartDownloadQueue) {
        if (downloadHandler != null) {
            downloadHandler.resumeReserveWifiTasks(waitStartDownloadQueue);
        }
    }

    @Override
    public void clearData() {
        // Clears the whole store; like the other unguarded store calls, this requires
        // downloadStore to be non-null.
        downloadStore.clear();

    }

    @Override
    public boolean isInQueue(int downloadId) {
        if (downloadHandler != null) {
            return downloadHandler.hasTask(downloadId);
        }
        return false;
    }

    @Override
    public void setPause(int downloadId, boolean isPause) {
        if (downloadHandler != null) {
            downloadHandler.cancelTaskAsync(downloadId, isPause);
        }
    }

    /**
     * Returns 0 both when the task manager is missing and when the id is unknown, so a 0 result
     * can't be told apart from a stored status of 0.
     */
    @Override
    public int getStatus(int downloadId) {
        if (downloadHandler == null) {
            return 0;
        }
        DownloadInfo info = downloadHandler.getDownloadInfo(downloadId);
        return info == null ? 0 : info.getStatus();
    }

    @Override
    public boolean isDownloading(int downloadId) {
        if (downloadHandler != null) {
            return downloadHandler.isTaskRunning(downloadId);
        }
        return false;
    }

    @Override
    public boolean removeDownloadInfo(int downloadId) {
        return downloadStore.removeInfo(downloadId);
    }

    @Override
    public boolean removeDownloadTaskData(int downloadId) {
        return downloadStore.removeTask(downloadId);
    }

    /**
     * Reads progress from the store, not the task manager. A download with 0 or 1 chunk reports
     * the info's own byte count. A split download sums its chunks, but only when the store holds
     * exactly as many chunks as the info declares; for example, an info declaring 4 chunks with
     * only 3 stored yields 0, not a partial sum.
     */
    @Override
    public long getCurBytes(int downloadId) {
        if (downloadStore == null) {
            return 0;
        }
        DownloadInfo info = downloadStore.getInfo(downloadId);
        if (info == null) {
            return 0;
        }
        int chunkCount = info.getChunkCount();
        if (chunkCount <= 1) {
            return info.getCurBytes();
        } else {
            List<DownloadChunk> downloadChunks = downloadStore.getChunks(downloadId);
            return downloadChunks != null && downloadChunks.size() == chunkCount ? DownloadUtils.sumCurBytes(downloadChunks) : 0;
        }
    }

    @Override
    public List<DownloadChunk> getDownloadChunks(int downloadId) {
        return downloadStore.getChunks(downloadId);
    }

    @Override
    public void removeAllDownloadChunks(int downloadId) {
        downloadStore.removeChunks(downloadId);
    }


    @Override
    public List<DownloadInfo> getDownloadInfosByTag(String tag) {
        if (downloadHandler != null) {
            return downloadHandler.getDownloadInfosByUrl(tag);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> queryCachedInfosByName(String name) {
        if (downloadStore != null) {
            return downloadStore.querySucceededInfos(name);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByExtra(String extra) {
        if (downloadHandler != null) {
            return downloadHandler.getDownloadInfosByMimeType(extra);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> queryCachedInfosByUrl(String url) {
        if (downloadStore != null) {
            return downloadStore.queryInfos(url);
        }
        return null;
    }

    /**
     * resetBackupUrls is not used; every call runs the same restartTask.
     */
    @Override
    public void restart(int downloadId, boolean resetBackupUrls) {
        if (downloadHandler != null) {
            downloadHandler.restartTask(downloadId);
        }
    }

    @Override
    public List<DownloadInfo> getAllDownloadInfo() {
        if (downloadStore != null) {
            return downloadStore.getAllInfos();
        }
        return null;
    }

    /**
     * False when no bridge is set; otherwise the result is whatever the bridge reports about
     * having started.
     */
    @Override
    public boolean isServiceAlive() {
        if (notifier != null) {
            return notifier.isStarted();
        }
        return false;
    }

    /**
     * Sets the flag on the DownloadRouter singleton rather than the task manager, so it still
     * works when downloadHandler is null.
     */
    @Override
    public void setTaskEnabled(int downloadId, boolean isEnable) {
        DownloadRouter.getInstance().setProcessFlag(downloadId, isEnable);
    }

    @Override
    public void stop(int downloadId) {
        if (downloadHandler != null) {
            downloadHandler.stopTask(downloadId, false);
        }
    }

    @Override
    public void pause(int downloadId) {
        if (downloadHandler != null) {
            downloadHandler.resumeDownload(downloadId);
        }
    }

    @Override
    public void setChunkProvider(int downloadId, DownloadChunkProvider provider) {
        if(downloadHandler != null){
            downloadHandler.setNotificationEventListener(downloadId,provider);
        }
    }

    @Override
    public DownloadChunkProvider getChunkProvider(int downloadId) {
        if(downloadHandler != null){
            return downloadHandler.getNotificationEventListener(downloadId);
        }
        return null;
    }

    @Override
    public void resume(int downloadId) {
        if(downloadHandler != null){
            downloadHandler.resumeTask(downloadId);
        }
    }

    @Override
    public void reset(int downloadId) {
        if(downloadHandler != null){
            downloadHandler.restartIgnoringRecommendSize(downloadId);
        }
    }

    @Override
    public boolean canResume(int downloadId) {
        if(downloadHandler != null){
            return downloadHandler.restartCompletedTask(downloadId);
        }
        return false;
    }

    @Override
    public void updateTotalBytes(int downloadId, long totalBytes) {
        if(downloadHandler!= null){
            downloadHandler.setThrottleSpeed(downloadId,totalBytes);
        }
    }

    @Override
    public IDownloadFileUriProvider getDownloadFileUriProvider(int downloadId) {
        if(downloadHandler != null){
            return downloadHandler.getFileUriProvider(downloadId);
        }
        return null;
    }

    /**
     * True only when the settings switch is on, a bridge exists and the bridge reports foreground;
     * a false switch short-circuits the other two checks.
     */
    @Override
    public boolean isServiceForeground() {
        return notifyEnabled && notifier != null && notifier.isForeground();
    }

    /**
     * Answered by the DownloadRouter singleton, independent of this delegate's fields.
     */
    @Override
    public int getProcessType(int downloadId) {
    return DownloadRouter.getInstance().getProcessType(downloadId);
    }

    @Override
    public boolean isInitialized() {
        return DownloadManager.isInitialized();
    }

    @Override
    public void removeListener(int downloadId, int dataType, IDownloadListener listener, ListenerType listenerType, boolean isOnlyProcess) {
        if(downloadHandler != null){
            downloadHandler.removeDownloadListener(downloadId,dataType,listener,listenerType,isOnlyProcess);
        }
    }

    @Override
    public void addListener(int downloadId, int dataType, IDownloadListener listener, ListenerType listenerType, boolean isOnlyProcess) {
        if(downloadHandler != null){
            downloadHandler.addDownloadListener(downloadId,dataType,listener,listenerType,isOnlyProcess);
        }
    }

    @Override
    public void setListener(int downloadId, int dataType, IDownloadListener listener, ListenerType listenerType, boolean isOnlyProcess, boolean isAsync) {
        if(downloadHandler != null){
            downloadHandler.addDownloadListenerInternal(downloadId,dataType,listener,listenerType,isOnlyProcess,isAsync);
        }
    }

    /**
     * Passes the task to the bridge's onTaskChanged and does not touch the store; nothing happens
     * without a bridge.
     */
    @Override
    public void removeTask(DownloadTask downloadTask) {
        if (notifier != null) {
            notifier.onTaskChanged(downloadTask);
        }
    }

    /**
     * Queues the task on the bridge. Without a bridge the task is not run; instead a BaseException
     * with code 1003 goes to the task's monitor, together with the current status, or 0 when the
     * task has no info. A null task with no bridge is dropped without any report.
     */
    @Override
    public void tryDownload(DownloadTask downloadTask) {

        if (notifier != null) {
            notifier.enqueue(downloadTask);
        } else {
            if (downloadTask != null) {
                DownloadMonitor.reportToMonitorDepend(downloadTask.getMonitorDepend(), downloadTask.getDownloadInfo(),
                        new BaseException(1003, decrypt_string.decrypt(new int[]{49767,3,8,16,9,11,8,6,3,52,2,21,17,14,4,2,47,6,9,3,11,2,21,71,14,20,71,9,18,11,11})), downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo().getStatus() : 0);
            }
        }
    }

    @Override
    public void updateDownloadChunks(int downloadId, List<DownloadChunk> chunks) {
        downloadStore.updateChunks(downloadId, chunks);
    }

    @Override
    public void syncDownloadChunks(int downloadId, List<DownloadChunk> chunks) {
        downloadStore.syncInfo(downloadId, chunks);
    }

    @Override
    public void addDownloadChunk(DownloadChunk downloadChunk) {
        downloadStore.addChunk(downloadChunk);
    }

    @Override
    public void updateDownloadChunk(int id, int chunkIndex, long increaseBytes) {
        downloadStore.updateChunkOffset(id, chunkIndex, increaseBytes);
    }

    @Override
    public void updateChunkRetry(int id, int chunkIndex, int retryCount, long currentRetryTime) {
        downloadStore.updateSubChunkOffset(id, chunkIndex, retryCount, currentRetryTime);
    }

    @Override
    public void updateChunkPreconnect(int id, int chunkIndex, int preconnectLevel, int preconnectCount) {
        downloadStore.updateSubChunkIndex(id, chunkIndex, preconnectLevel, preconnectCount);
    }

    @Override
    public void addStatusListener(DownloadLaunchHandler l) {
        DownloadManager.addDownloadListener(l);
    }

    /**
     * Sends the change to every registered launch handler, with the id first and the status
     * second, and skips null entries; a null listener collection means nobody is notified.
     */
    @Override
    public void notifyStatusChanged(int status, int downloadId) {
        if(DownloadManager.getDownloadListeners()!=null)
            for (DownloadLaunchHandler l : DownloadManager.getDownloadListeners()) {
                if (l != null) {
                    l.onStatusChanged(downloadId, status);
                }
            }
    }

    /**
     * Only autoResumed reaches the bridge; isWifiOnly is ignored.
     */
    @Override
    public void stopForeground(boolean isWifiOnly, boolean autoResumed) {
        if (notifier != null) {
            notifier.stopForeground2(autoResumed);
        }
    }

    @Override
    public void startForeground(int id, Notification notification) {
        if (notifier != null)
            notifier.startForeground2(id, notification);
    }

    @Override
    public boolean updateDownloadInfo(DownloadInfo downloadInfo) {
        return downloadStore.updateInfo(downloadInfo);
    }

    /**
     * Asks DownloadUtils whether the status, save path and name show a finished file. If they do,
     * the task goes through restart(id, true) when BinderUtils.isEnabled(33554432) holds, or
     * through setTaskFlag(id, true) otherwise. The check result is returned unchanged either way,
     * and a null info gives false.
     */
    @Override
    public boolean checkDownloadedFile(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        boolean isSuccess = DownloadUtils.isFileDownloaded(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName());
        if (isSuccess) {
            if (BinderUtils.isEnabled(33554432)) {
                restart(downloadInfo.getId(), true);
            } else {
                setTaskFlag(downloadInfo.getId(), true);
            }
        }
        return isSuccess;

    }

    /**
     * Public helper outside the interface; passes the id and value to the task manager's
     * cancelDownload and does nothing when there is no task manager.
     */
    public void setTaskFlag(int id, boolean value) {
        if (downloadHandler != null) {
            downloadHandler.cancelDownload(id, value);
        }
    }

    @Override
    public void syncDownloadInfo(DownloadInfo downloadInfo) {
        downloadStore.cacheInfo(downloadInfo);
    }

    @Override
    public boolean isCacheReady() {
        return downloadStore.isReady();
    }

    /**
     * Prefers the per-task object from the task manager; when there is none, or no task manager,
     * it falls back to DownloadManager.getChunkCntCalculator().
     */
    @Override
    public DownloadConfig getDownloadConfig(int downloadId) {
        DownloadConfig config = null;
        if(downloadHandler != null){
            config =  downloadHandler.getNotificationClickCallback(downloadId);
        }
        return config == null ? DownloadManager.getChunkCntCalculator() : config;
    }

    /**
     * Looks up the id by name and extra through DownloadManager directly, without using this
     * delegate's fields.
     */
    @Override
    public int getDownloadId(String name, String extra) {
        return DownloadManager.queryDownloadRecordByKey(name, extra);
    }

    /**
     * Turns the key into an id first and then reuses getDownloadInfo, so it also returns null when
     * the task manager is absent.
     */
    @Override
    public DownloadInfo getDownloadInfoByKey(String name, String extra) {
        return getDownloadInfo(DownloadManager.queryDownloadRecordByKey(name, extra));
    }

}
