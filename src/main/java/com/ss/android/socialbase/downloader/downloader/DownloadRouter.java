/*
 * Routes download operations to one of two DownloadHandler instances,
 * DownloadHandlerFactory.getHandler(false) and getHandler(true), based on which process a task is
 * recorded as belonging to. Per-task flags are kept in processFlags (1 for the true handler, 0 for
 * the false one, -1 when unknown). They are written by dispatchProcessChange and enableProcess and
 * read through getProcessType, which asks the true handler instead when this is not the main
 * process and that handler's service is alive. startDownload goes through resolveHandler, which
 * picks a target, copies cached info and chunks across when the recorded process differs, and
 * records the new flag before the task runs. Whole-set queries ask both handlers and merge results
 * by task id, and TaskCallback listeners sit in a locked list that notifyListeners walks.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.SettingsListener;
import com.ss.android.socialbase.downloader.depend.TaskCallback;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.impls.DownloadHandleService;
import com.ss.android.socialbase.downloader.impls.DownloadHandlerFactory;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.sql.BinderUtils;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadRouter {
    /**
     * Lazily built singleton; volatile so the double-checked locking in getInstance cannot hand
     * out a partly constructed object.
     */
    private static volatile DownloadRouter instance = null;
    /**
     * Task id to "handled through getHandler(true)"; a missing key reads as -1 in getProcessFlag,
     * and all reads and writes go through the synchronized setProcessFlag and getProcessFlag.
     */
    private volatile SparseArray<Boolean> processFlags = new SparseArray<>();
    /**
     * Bound to the main looper; used only by startDownload to post a delayed tryDownload.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by synchronizing on the list object itself in addListener, removeListener and
     * notifyListeners.
     */
    private volatile List<TaskCallback> listeners = new ArrayList<>();

    public static DownloadRouter getInstance() {
        // The first check skips locking once the instance exists; the second, under the class
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (DownloadRouter.class) {
                if (instance == null) {
                    instance = new DownloadRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a null task or a task without DownloadInfo; startDownload turns that null
     * into a 1003 error report.
     */
    private DownloadHandler resolveHandler(DownloadTask task) {
        if (task == null) {
            return null;
        }

        DownloadInfo info = task.getDownloadInfo();
        if (info == null) {
            return null;
        }

        // Starts from the task's own preference, but is forced to 1 in the main process or when
        // multi-process mode is off. Example: in a secondary process with multi-process on and
        // isNeedIndependentProcess false, the target stays 0.
        int targetFlag = info.isNeedIndependentProcess() ? 1 : 0;
        if (DownloadUtils.isMainProcess() || !DownloadUtils.isMultiProcess()) {
            targetFlag = 1;
        }

        // Reads -1 when nothing is recorded or when logDownloadProviderState is false, so the
        // copying block below is skipped and only the flag is recorded.
        int currentFlag = getProcessType(info.getId());
        // The task moves to the other process: carry its cached info and chunks over
        if (currentFlag >= 0 && currentFlag != targetFlag) {
            try {
                // Moving from 1 to 0: only in multi-process mode, the true handler's task data is
                // removed, then any info it still returns for the id is written into the false
                // handler.
                if (currentFlag == 1) {
                    if (DownloadUtils.isMultiProcess()) {
                        DownloadHandlerFactory.getHandler(true).removeDownloadTaskData(info.getId());
                        DownloadInfo downloadInfo = DownloadHandlerFactory.getHandler(true).getDownloadInfo(info.getId());
                        if (downloadInfo != null) {
                            DownloadHandlerFactory.getHandler(false).updateDownloadInfo(downloadInfo);
                        }
                        // Chunks are copied only for tasks with more than one chunk, judged from
                        // the true handler's info or, when that is null, the task's own info;
                        // copyChunks builds the list handed to the false handler.
                        if ((downloadInfo != null ? downloadInfo : info).getChunkCount() > 1) {
                            List<DownloadChunk> oldDownloadChunks = DownloadHandlerFactory.getHandler(true).getDownloadChunks(info.getId());
                            if (oldDownloadChunks != null) {
                                List<DownloadChunk> newDownloadChunks = DownloadUtils.copyChunks(oldDownloadChunks);
                                DownloadHandlerFactory.getHandler(false).syncDownloadChunks(info.getId(), newDownloadChunks);
                            }
                        }
                    }
                } else {
                    // Moving from 0 to 1 in multi-process mode: the false handler's data is
                    // removed and its chunks are copied into the true handler; the info itself is
                    // not copied in this direction.
                    if (DownloadUtils.isMultiProcess()) {
                        DownloadHandlerFactory.getHandler(false).removeDownloadTaskData(info.getId());
                        List<DownloadChunk> oldDownloadChunks = DownloadHandlerFactory.getHandler(false).getDownloadChunks(info.getId());
                        if (oldDownloadChunks != null) {
                            List<DownloadChunk> newDownloadChunks = DownloadUtils.copyChunks(oldDownloadChunks);
                            DownloadHandlerFactory.getHandler(true).syncDownloadChunks(info.getId(), newDownloadChunks);
                        }
                    } else {
                        // Without multi-process mode the task is only marked, and the true handler
                        // is told with notifyStatusChanged(1, id); startDownload then waits 500 ms
                        // before starting it.
                        task.setNeedDelayForCacheSync(true);
                        DownloadHandlerFactory.getHandler(true).notifyStatusChanged(1, info.getId());
                    }
                }
            } catch (Throwable e) {

            }
        }

        // The flag is recorded before returning so later id-based calls through getHandler resolve
        // to the same handler this start used.
        dispatchProcessChange(info.getId(), targetFlag == 1);
        return DownloadHandlerFactory.getHandler(targetFlag == 1);
    }

    /**
     * The first list wins on duplicate ids, since an id already in array is never overwritten;
     * null lists and null items are skipped. The result follows SparseArray key order, ascending
     * id. Example: source1 [id 5 A], source2 [id 5 B, id 2 C] gives [C, A]. Both null gives an
     * empty list.
     */
    private List<DownloadInfo> mergeInfos(List<DownloadInfo> source1, List<DownloadInfo> source2, SparseArray<DownloadInfo> array) {
        List<DownloadInfo> result = new ArrayList<>();
        if (source1 != null) {
            for (DownloadInfo item : source1) {
                if (item != null && array.get(item.getId()) == null) {
                    array.put(item.getId(), item);
                }
            }
        }

        if (source2 != null) {
            for (DownloadInfo item : source2) {
                if (item != null && array.get(item.getId()) == null) {
                    array.put(item.getId(), item);
                }
            }
        }

        for (int i = 0; i < array.size(); i++) {
            result.add(array.get(array.keyAt(i)));
        }

        return result;
    }

    /**
     * Clears both handlers regardless of any task's process flag; a handler the factory does not
     * supply is skipped.
     */
    public void clearAllTasks() {
        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        if (handler1 != null) {
            handler1.clearData();
        }

        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        if (handler2 != null) {
            handler2.clearData();
        }
    }

    /**
     * Drops the chunks for the id in both handlers rather than only the routed one, so nothing
     * cached survives on either side.
     */
    public void clearTaskCache(int taskId) {
        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        if (handler1 != null) {
            handler1.removeAllDownloadChunks(taskId);
        }

        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        if (handler2 != null) {
            handler2.removeAllDownloadChunks(taskId);
        }
    }


    /**
     * False when info is null or no handler is found; otherwise the routed handler's
     * checkDownloadedFile decides.
     */
    public boolean canDownload(DownloadInfo info) {
        if (info == null) {
            return false;
        }

        DownloadHandler downloadHandler = getHandler(info.getId());
        if (downloadHandler == null) {
            return false;
        }
        return downloadHandler.checkDownloadedFile(info);
    }

    public void startTask(int taskId, IDownloadListener listener, ListenerType type, boolean downloadFromBeginning) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }
        // The listener's hash code is the key passed along; a null listener is passed with key 0.
        downloadHandler.removeListener(taskId, listener == null ? 0 : listener.hashCode(), listener, type, downloadFromBeginning);
    }

    public void addTaskListener(int taskId, IDownloadListener listener, ListenerType type, boolean downloadFromBeginning) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }
        // listener must be non-null here, since its hashCode is taken unconditionally.
        downloadHandler.addListener(taskId, listener.hashCode(), listener, type, downloadFromBeginning);
    }

    public void enqueueTask(int taskId, IDownloadListener listener, ListenerType type, boolean isWifiRequired, boolean downloadFromBeginning) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }
        // As with addTaskListener, a null listener fails at hashCode before reaching the handler.
        downloadHandler.setListener(taskId, listener.hashCode(), listener, type, isWifiRequired, downloadFromBeginning);
    }

    public void startDownload(final DownloadTask task) {
        DownloadHandler downloadHandler = resolveHandler(task);
        if (downloadHandler == null) {
            // Reached when the task is null, has no info, or the factory supplies no handler; a
            // non-null task is reported to its monitor with code 1003 and its status, or 0 without
            // info.
            if(task != null) {
                DownloadMonitor.reportToMonitorDepend(task.getMonitorDepend(), task.getDownloadInfo(), new BaseException(1003, decrypt_string.decrypt(new int[]{27407, 123, 125, 118, 75, 96, 120, 97, 99, 96, 110, 107, 47, 109, 122, 123, 47, 104, 106, 123, 75, 96, 120, 97, 99, 96, 110, 107, 71, 110, 97, 107, 99, 106, 125, 47, 105, 110, 102, 99, 106, 107})), task.getDownloadInfo() != null ? task.getDownloadInfo().getStatus() : 0);
            }
            return;
        }

        // Set only by resolveHandler's non-multi-process branch, so the start runs 500 ms later on
        // the main thread, after the notifyStatusChanged sent there.
        if (task.isNeedDelayForCacheSync()) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    downloadHandler.tryDownload(task);
                }
            }, 500L);
        } else {
            downloadHandler.tryDownload(task);
        }
    }

    public void pauseTask(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.pause(taskId);
    }

    /**
     * Acts on both handlers with the same group id list, with no per-task routing.
     */
    public void pauseTasks(List<String> groupTaskIds) {
        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        if (handler1 != null) {
            handler1.restartDownloadQueue(groupTaskIds);
        }
        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        if (handler2 != null) {
            handler2.restartDownloadQueue(groupTaskIds);
        }
    }

    public void restartTask(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.restart(taskId, false);
    }

    /**
     * Like pauseTasks, both handlers receive the same group id list.
     */
    public void resumeTasks(List<String> groupTaskIds) {
        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        if (handler1 != null) {
            handler1.startWaitingQueue(groupTaskIds);
        }
        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        if (handler2 != null) {
            handler2.startWaitingQueue(groupTaskIds);
        }
    }

    public void cancelTask(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.stop(taskId);
    }

    public void removeTask(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.removeDownloadTaskData(taskId);
    }

    public boolean isTaskStarted(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return false;
        }
        return downloadHandler.isDownloading(taskId);
    }

    /**
     * Returns 0 when no handler is available.
     */
    public int getStatus2(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return 0;
        }
        return downloadHandler.getStatus(taskId);
    }

    public DownloadInfo getDownloadInfo(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getDownloadInfo(taskId);
    }

    public DownloadConfig getDownloadConfig(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getDownloadConfig(taskId);
    }

    public void registerSettings(SettingsListener settingsListener) {
        DownloadManager.addStatusListener(settingsListener);
    }

    public void unregisterSettings(SettingsListener settingsListener) {
        DownloadManager.removeStatusListener(settingsListener);
    }

    /**
     * Merges both handlers' full lists; on a shared id the getHandler(false) entry is kept, per
     * mergeInfos.
     */
    public List<DownloadInfo> getAllDownloadInfos() {
        SparseArray<DownloadInfo> arrays = new SparseArray<>();

        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        List<DownloadInfo> source1 = null;
        if (handler1 != null) {
            source1 = handler1.getAllDownloadInfo();
        }

        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        List<DownloadInfo> source2 = null;
        if (handler2 != null) {
            source2 = handler2.getAllDownloadInfo();
        }

        return mergeInfos(source1, source2, arrays);
    }

    /**
     * In multi-process mode both handlers get setTaskEnabled; the binder flag only sets the order,
     * true handler first when set and false handler first otherwise. Without multi-process mode
     * only the routed handler is updated, then the true handler gets notifyStatusChanged(2, id).
     */
    public void setIndependentProcess(int taskId, boolean useIndependentProcess) {
        //多進程
        if (DownloadUtils.isMultiProcess()) {
            if (BinderUtils.hasBinderFlag(8388608)) {
                DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
                if (handler2 != null) {
                    handler2.setTaskEnabled(taskId, useIndependentProcess);
                }
                DownloadHandler mainHandler = DownloadHandlerFactory.getHandler(false);
                if (mainHandler != null) {
                    mainHandler.setTaskEnabled(taskId, useIndependentProcess);
                }
            } else {
                DownloadHandler mainHandler = DownloadHandlerFactory.getHandler(false);
                if (mainHandler != null) {
                    mainHandler.setTaskEnabled(taskId, useIndependentProcess);
                }

                //傳遞給獨立進程處理
                DownloadHandler handler = DownloadHandlerFactory.getHandler(true);
                if (handler != null) {
                    handler.setTaskEnabled(taskId, useIndependentProcess);
                }
            }
        } else {
            DownloadHandler handler = getHandler(taskId);
            if (handler != null) {
                handler.setTaskEnabled(taskId, useIndependentProcess);
            }

            DownloadHandlerFactory.getHandler(true).notifyStatusChanged(2, taskId);
        }
    }

    /**
     * In the main process the callback fires at once and is not stored. Elsewhere it fires at once
     * only if the true handler's service is alive, and is stored once, duplicates ignored, for
     * later notifyListeners calls.
     */
    public void addListener(TaskCallback callback) {
        if (callback == null) {
            return;
        }

        if (DownloadUtils.isMainProcess()) {
            callback.onNotify();
        } else {
            if (DownloadHandlerFactory.getHandler(true).isServiceAlive()) {
                callback.onNotify();
            }
            synchronized (listeners) {
                if (!listeners.contains(callback)) {
                    listeners.add(callback);
                }
            }
        }
    }

    /**
     * Runs every stored callback while holding the list lock; an onNotify that adds or removes
     * listeners on this thread changes the list mid-iteration, so it must not.
     */
    public void notifyListeners() {
        synchronized (listeners) {
            for (TaskCallback callback : listeners) {
                if (callback != null) {
                    callback.onNotify();
                }
            }
        }
    }

    /**
     * contains and remove run under the same lock, so a concurrent notifyListeners never sees a
     * half-removed list.
     */
    public void removeListener(TaskCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (listeners) {
            if (listeners.contains(callback)) {
                listeners.remove(callback);
            }
        }
    }

    /**
     * Looks only at the getHandler(false) instance and reports its isServiceForeground.
     */
    public boolean hasActiveTasks() {
        DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(false);
        if (downloadHandler == null) {
            return false;
        }
        return downloadHandler.isServiceForeground();
    }

    public IDownloadFileUriProvider getUriProvider(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getDownloadFileUriProvider(taskId);
    }

    public void setTaskFlag(int taskId, boolean notInMemory) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }
        downloadHandler.setPause(taskId, notInMemory);
    }

    /**
     * The true handler is chosen only when the flag is 1 and this is not the main process; flags 0
     * and -1, or any call in the main process, give the false handler.
     */
    public DownloadHandler getHandler(int taskId) {
        //如果目标任务是多进程，则按照多进程处理；否则按照主进程处理
        return DownloadHandlerFactory.getHandler(getProcessType(taskId) == 1 && !DownloadUtils.isMainProcess());
    }

    /**
     * Records the flag, then, when the provider state check passes outside the main process and
     * the true handler's service is alive, pushes it there with setTaskEnabled.
     */
    public void dispatchProcessChange(int taskId, boolean isHandleInMultiProcess) {
        setProcessFlag(taskId, isHandleInMultiProcess);
        if (DownloadManager.logDownloadProviderState() && !DownloadUtils.isMainProcess() && DownloadHandlerFactory.getHandler(true).isServiceAlive()) {
            DownloadHandlerFactory.getHandler(true).setTaskEnabled(taskId, isHandleInMultiProcess);
        }
        // Only when DownloadManager is not initialized and this process is neither main nor
        // multi-process: DownloadHandleService is started with an action and the task id as an
        // extra, and failures are printed, not thrown.
        if (!DownloadManager.isInitialized() && !DownloadUtils.isMainProcess() && !DownloadUtils.isMultiProcess()) {
            try {
                Intent intent = new Intent(DownloadManager.getAppContext(), DownloadHandleService.class);
                intent.setAction(decrypt_string.decrypt(new int[]{10786, 65, 77, 79, 12, 81, 81, 12, 67, 76, 70, 80, 77, 75, 70, 12, 70, 77, 85, 76, 78, 77, 67, 70, 71, 80, 12, 67, 65, 86, 75, 77, 76, 12, 114, 112, 109, 97, 103, 113, 113, 125, 108, 109, 118, 107, 100, 123}));
                intent.putExtra(decrypt_string.decrypt(new int[]{36339, 150, 139, 135, 129, 146, 172, 151, 156, 132, 157, 159, 156, 146, 151, 172, 154, 151}), taskId);
                DownloadManager.getAppContext().startService(intent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Shares the instance lock with getProcessFlag, so a read never sees a half-applied put.
     */
    public synchronized void setProcessFlag(int taskId, boolean isInIndependentProcess) {
        processFlags.put(taskId, isInIndependentProcess);
    }

    /**
     * -1 whenever logDownloadProviderState is false. Outside the main process with the true
     * handler's service alive, that handler's answer is used; otherwise the local processFlags.
     */
    public int getProcessType(int taskId) {
        if (!DownloadManager.logDownloadProviderState()) {
            return -1;
        }
        if (!DownloadUtils.isMainProcess() && DownloadHandlerFactory.getHandler(true).isServiceAlive()) {
            return DownloadHandlerFactory.getHandler(true).getProcessType(taskId);
        } else {
            return getProcessFlag(taskId);
        }
    }

    /**
     * Both lookups run under the lock, so the key cannot vanish between the null check and the
     * unboxing.
     */
    public synchronized int getProcessFlag(int taskId) {
        if (processFlags.get(taskId) == null) {
            return -1;
        }
        return processFlags.get(taskId) ? 1 : 0;
    }

    public int getTaskIdByUrl(String url, String path) {
        return DownloadManager.queryDownloadRecordByKey(url, path);
    }

    /**
     * Unlike mergeInfos the two lists are concatenated without removing duplicates, so an id may
     * appear twice; null only when both are null, and when one is null the other handler's list
     * object is returned as is.
     */
    public List<DownloadInfo> getInfosByKey(String key) {

        List<DownloadInfo> infos1 = DownloadHandlerFactory.getHandler(false).queryCachedInfosByUrl(key);

        List<DownloadInfo> infos2 = DownloadHandlerFactory.getHandler(true).queryCachedInfosByUrl(key);

        if (infos1 == null && infos2 == null) {
            return null;
        } else if (infos1 != null && infos2 != null) {
            List<DownloadInfo> infos3 = new ArrayList<>(infos1);
            infos3.addAll(infos2);
            return infos3;
        } else {
            return infos1 == null ? infos2 : infos1;
        }
    }

    /**
     * Main-side results win on shared ids, via mergeInfos.
     */
    public List<DownloadInfo> getInfosByName(String name) {
        SparseArray<DownloadInfo> arrays = new SparseArray<>();

        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        List<DownloadInfo> source1 = null;
        if (handler1 != null) {
            source1 = handler1.queryCachedInfosByName(name);
        }

        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        List<DownloadInfo> source2 = null;
        if (handler2 != null) {
            source2 = handler2.queryCachedInfosByName(name);
        }

        return mergeInfos(source1, source2, arrays);
    }

    public List<DownloadInfo> getInfosByTag(String tag) {
        SparseArray<DownloadInfo> arrays = new SparseArray<>();
        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        List<DownloadInfo> source1 = null;
        if (handler1 != null) {
            source1 = handler1.queryCachedInfosByTag(tag);
        }

        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        List<DownloadInfo> source2 = null;
        if (handler2 != null) {
            source2 = handler2.queryCachedInfosByTag(tag);
        }

        return mergeInfos(source1, source2, arrays);
    }

    /**
     * Queries both handlers with getDownloadInfosByTag and merges by id.
     */
    public List<DownloadInfo> getInfosByHost(String host) {

        SparseArray<DownloadInfo> arrays = new SparseArray<>();

        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        List<DownloadInfo> source1 = null;
        if (handler1 != null) {
            source1 = handler1.getDownloadInfosByTag(host);
        }

        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        List<DownloadInfo> source2 = null;
        if (handler2 != null) {
            source2 = handler2.getDownloadInfosByTag(host);
        }

        return mergeInfos(source1, source2, arrays);
    }

    /**
     * Queries both handlers with getDownloadInfosByExtra and merges by id.
     */
    public List<DownloadInfo> getInfosByFilter(String filter) {
        SparseArray<DownloadInfo> arrays = new SparseArray<>();

        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(false);
        List<DownloadInfo> source1 = null;
        if (handler1 != null) {
            source1 = handler1.getDownloadInfosByExtra(filter);
        }

        DownloadHandler handler2 = DownloadHandlerFactory.getHandler(true);
        List<DownloadInfo> source2 = null;
        if (handler2 != null) {
            source2 = handler2.getDownloadInfosByExtra(filter);
        }

        return mergeInfos(source1, source2, arrays);
    }

    /**
     * Looks up the task id from the url and path record, then routes by that id like the other
     * single-task calls.
     */
    public DownloadInfo getInfoByUrlAndPath(String url, String path) {
        int taskId = getTaskIdByUrl(url, path);
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return null;
        }
        return downloadHandler.getDownloadInfo(taskId);
    }

    public boolean isCompleted(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return false;
        }

        return downloadHandler.canResume(taskId);
    }

    public void setTotalBytes(int taskId, long totalLength) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }

        downloadHandler.updateTotalBytes(taskId, totalLength);
    }

    public boolean isServiceAlive() {
        return DownloadManager.isHttpServiceReady();
    }

    /**
     * Returns 0 when no handler is found; otherwise the routed handler's getCurBytes.
     */
    public long getTotalBytes(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return 0;
        }

        return downloadHandler.getCurBytes(taskId);
    }

    public DownloadChunkProvider getTaskListener(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return null;
        }

        return downloadHandler.getChunkProvider(taskId);
    }

    public void setTaskListener(int taskId, DownloadChunkProvider taskListener) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return;
        }

        downloadHandler.setChunkProvider(taskId, taskListener);
    }

    /**
     * False without a handler; otherwise whether the routed handler reports the id as queued.
     */
    public boolean hasTask(int taskId) {
        DownloadHandler downloadHandler = getHandler(taskId);
        if (downloadHandler == null) {
            return false;
        }

        return downloadHandler.isInQueue(taskId);
    }

    /**
     * 0 is ignored; any other value is stored as a processFlags key marked true, then the true
     * handler's service is started if the factory supplies that handler.
     */
    public void enableProcess(int processFlag) {
        if (processFlag == 0) {
            return;
        }
        setProcessFlag(processFlag, true);

        DownloadHandler handler1 = DownloadHandlerFactory.getHandler(true);
        if (handler1 == null) {
            return;
        }
        handler1.startService();
    }
}
