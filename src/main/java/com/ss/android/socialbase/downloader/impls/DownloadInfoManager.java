/*
 * Keeps download records, chunks and segments in an in-memory cache (infoCache) and mirrors every
 * write to persistent storage. Reads are served from memory, and segment lookups fall back to the
 * persistent delegate. Each write changes memory first. It then goes either to a remote
 * DownloadHandler, when DownloadUtils.needsIpc() is true and a handler exists, or to the delegate.
 * On construction, restoreCache hands the cached entries to delegate.init; when init finishes, the
 * loaded entries are copied back and the ready flag is set. A delayed main-thread message then
 * runs restoreInitialTasks on a CPU executor. Callers that need loaded data can block in
 * awaitReady until ready is set, for at most five seconds.
 */
package com.ss.android.socialbase.downloader.impls;

import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.cache.InitCallback;
import com.ss.android.socialbase.downloader.cache.LocalDownloadCache;
import com.ss.android.socialbase.downloader.constants.SettingsState;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadCache2;
import com.ss.android.socialbase.downloader.downloader.DownloadHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloaderProvider;
import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.thread.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadInfoManager implements DownloadCache {

    /**
     * In-memory store for infos, chunk lists and segments; all reads go here first, and several
     * methods lock on it while copying its maps.
     */
    private final DownloadInfoCache infoCache;

    /**
     * Receives the delayed message posted by scheduleNextCheck; code 1 moves restoreInitialTasks
     * off the main thread onto the CPU executor, and any exception it throws is printed and
     * dropped.
     */
    private MainThreadHandler.MessageCallback messageHandler = new MainThreadHandler.MessageCallback() {
        @Override
        public void handleMessage(final Message message) {
            switch (message.what) {
                case 1:
                    DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                restoreInitialTasks();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set once by markReady after delegate.init completes; volatile so awaitReady's unlocked first
     * check sees the update from the init callback thread.
     */
    private volatile boolean ready;

    /**
     * Bound to the main looper with messageHandler, so delayed checks are queued on the main
     * thread.
     */
    private MainThreadHandler mainHandler = null;

    /**
     * Persistent backend used when no remote handler is involved; its object can be swapped by the
     * provider callback in the constructor, so it must not be cached in locals across calls.
     */
    private DownloadCache2 delegate;

    /**
     * Once set to true by restoreInitialTasks it is never cleared here, so the task-restore pass
     * runs at most once per instance.
     */
    private volatile boolean cleanupRunning;

    /**
     * Chooses the persistent delegate, creates the main-thread handler, then starts loading
     * through restoreCache, which leaves ready false until the delegate reports that init has
     * finished.
     */
    public DownloadInfoManager() {

        infoCache = new DownloadInfoCache();

        // A provider-created delegate is used only when this boolean setting is on; otherwise a
        // LocalDownloadCache is used.
        if (DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{13535, 185, 182, 167, 128, 172, 182, 184, 189, 170, 172, 128, 187, 176, 168, 177, 179, 176, 190, 187, 186, 173, 128, 187, 189}))) {
            // Outside the main process, and only when logDownloadProviderState() returns true, the
            // delegate is created by the download provider rather than locally.
            if (!DownloadUtils.isMainProcess() && DownloadManager.logDownloadProviderState()) {
                delegate = DownloadManager.getDownloadProvider().createTask(new DownloadManager.DownloadProvider.Callback() {
                    @Override
                    public void onEvent() {
                        // On the provider's event the delegate falls back to a LocalDownloadCache,
                        // and an error is logged; later calls then use the local cache.
                        delegate = new LocalDownloadCache();
                        Log.e(decrypt_string.decrypt(new int[]{17404, 184, 153, 154, 157, 137, 144, 136, 184, 147, 139, 146, 144, 147, 157, 152, 191, 157, 159, 148, 153}), decrypt_string.decrypt(new int[]{7679, 141, 154, 157, 150, 145, 155, 223, 154, 141, 141, 144, 141, 211, 138, 140, 154, 223, 157, 158, 156, 148, 138, 143, 223, 140, 142, 147, 187, 144, 136, 145, 147, 144, 158, 155, 188, 158, 156, 151, 154}));
                    }
                });
            } else {
                delegate = new LocalDownloadCache();
            }
        } else {
            delegate = new LocalDownloadCache();
        }
        ready = false;
        mainHandler = new MainThreadHandler(Looper.getMainLooper(), messageHandler);
        // Must run after mainHandler is set, because the init callback calls scheduleNextCheck,
        // which posts through mainHandler.
        restoreCache();
    }

    /**
     * Sets ready and wakes every thread blocked in awaitReady; both happen under the same monitor
     * (this) that awaitReady waits on.
     */
    private void markReady() {
        synchronized (this) {
            ready = true;
            notifyAll();
        }
    }

    /**
     * State-change callbacks like this one update the memory record, then persist it through
     * notifyInfoChanged; the returned info is whatever infoCache produced and may be null, in
     * which case nothing is persisted.
     */
    @Override
    public DownloadInfo onTaskPrepared(int downloadId) {
        final DownloadInfo downloadInfo = infoCache.onTaskPrepared(downloadId);
        notifyInfoChanged(downloadInfo);
        return downloadInfo;
    }

    /**
     * Double-checked wait: a fast return when already ready, otherwise a wait on this until
     * markReady's notifyAll or the timeout.
     */
    @Override
    public boolean awaitReady() {
        if (ready) {
            return true;
        } else {
            synchronized (this) {
                // Rechecked under the lock so a markReady that ran between the unlocked check and
                // entering the block does not cause a needless five-second wait.
                if (!ready) {
                    try {
                        DownloadLogger.info(decrypt_string.decrypt(new int[]{52534, 114, 83, 80, 87, 67, 90, 66, 114, 89, 65, 88, 90, 89, 87, 82, 117, 87, 85, 94, 83}), decrypt_string.decrypt(new int[]{42364, 25, 18, 15, 9, 14, 25, 56, 19, 11, 18, 16, 19, 29, 24, 63, 29, 31, 20, 25, 47, 5, 18, 31, 47, 9, 31, 31, 25, 15, 15, 70, 92, 11, 29, 21, 8, 21, 18, 27, 92, 15, 8, 29, 14, 8, 93, 93, 93, 93}));
                        // Waits at most five seconds for the cache to finish loading
                        wait(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    DownloadLogger.info(decrypt_string.decrypt(new int[]{12691, 215, 246, 245, 242, 230, 255, 231, 215, 252, 228, 253, 255, 252, 242, 247, 208, 242, 240, 251, 246}), decrypt_string.decrypt(new int[]{16198, 35, 40, 53, 51, 52, 35, 2, 41, 49, 40, 42, 41, 39, 34, 5, 39, 37, 46, 35, 21, 63, 40, 37, 21, 51, 37, 37, 35, 53, 53, 124, 102, 49, 39, 47, 50, 47, 40, 33, 102, 35, 40, 34, 103, 103, 103, 103}));
                }

                // Returns the flag as it stands after waking, so a timeout or interruption before
                // loading finishes yields false.
                return ready;
            }
        }
    }

    /**
     * Falls back to the delegate when memory has no segments, either null or empty, for the id;
     * unlike getSegmentMap, the loaded list is not stored back into memory.
     */
    @Override
    public List<Segment> getSegments(int id) {
        List<Segment> segmentList = infoCache.getSegments(id);
        if (segmentList == null || segmentList.size() == 0) {
            segmentList = delegate.getSegments(id);
        }
        return segmentList;
    }

    @Override
    public List<DownloadInfo> queryUnfinishedInfos(String status) {
        return infoCache.queryUnfinishedInfos(status);
    }

    /**
     * Runs once the cache is ready, in the main process only. It reports tasks whose status at
     * database init lay between 1 and 11, and it collects tasks whose MIME type the notification
     * callback handles so they can be handed back for processing.
     */
    public void restoreInitialTasks() {

        if (!ready) {
            return;
        }
        // Guards against a second pass; the warning is logged and the call returns without doing
        // anything.
        if (cleanupRunning) {
            DownloadLogger.warn(decrypt_string.decrypt(new int[]{8565, 49, 16, 19, 20, 0, 25, 1, 49, 26, 2, 27, 25, 26, 20, 17, 54, 20, 22, 29, 16}), decrypt_string.decrypt(new int[]{30801, 35, 52, 34, 36, 60, 52, 4, 63, 18, 62, 60, 33, 61, 52, 37, 52, 5, 48, 34, 58, 107, 113, 57, 48, 34, 113, 35, 52, 34, 36, 60, 52, 53, 125, 113, 35, 52, 37, 36, 35, 63, 112, 112, 112}));
            return;
        }
        // The flag is set before the process check, so a non-main process also marks the pass as
        // done and later calls stop at the check above.
        cleanupRunning = true;
        if (!DownloadUtils.isMainProcess()) {
            return;
        }
        DownloaderProvider notificationCallback = DownloadManager.getNotificationCallback();
        List<String> notificationMimeList = null;
        List<DownloadInfo> reserveWifiList = null;

        // reserveWifiList is created only when the callback lists at least one MIME type; the
        // per-task check below relies on both lists being non-null.
        if (notificationCallback != null) {
            notificationMimeList = notificationCallback.getMimeTypes();
            if (notificationMimeList != null && !notificationMimeList.isEmpty()) {
                reserveWifiList = new ArrayList<>();
            }
        }
        SparseArray<DownloadInfo> downloadInfos = new SparseArray<>();
        // Copies non-null entries with non-zero ids into a local array under the lock, so the loop
        // below works on a snapshot while the live map may change.
        synchronized (this) {
            SparseArray<DownloadInfo> cache = infoCache.getInfoMap();
            for (int i = 0; i < cache.size(); i++) {
                int id = cache.keyAt(i);
                if (id != 0) {
                    DownloadInfo info = cache.get(id);
                    if (info != null) {
                        downloadInfos.put(id, info);
                    }
                }
            }
        }
        if (downloadInfos.size() == 0) {
            return;
        }

        for (int i = 0; i < downloadInfos.size(); i++) {
            int id = downloadInfos.keyAt(i);
            if (id != 0) {
                DownloadInfo info = downloadInfos.get(id);
                if (info != null) {
                    int realStatus = info.getRealStatus();
                    int statusAtDbInit = info.getStatusAtDbInit();
                    // Only statuses 1 to 11 recorded at database init are reported to the monitor
                    // listener, with code -5 and no extra JSON.
                    if (statusAtDbInit >= 1 && statusAtDbInit <= 11) {
                        DownloadMonitor.reportToSdkMonitor(DownloadManager.getMonitorListener(), info, null, -5);
                    }
                    if (notificationMimeList != null && reserveWifiList != null) {
                        // A task with a null MIME type is never selected, even when the list is
                        // non-empty.
                        if (info.getMimeType() != null && notificationMimeList.contains(info.getMimeType())) {
                            int notificationVisibility = DownloadSettings.forId(info.getId())
                                    .getInt(decrypt_string.decrypt(new int[]{21005, 104, 99, 108, 111, 97, 104, 82, 99, 98, 121, 100, 107, 100, 110, 108, 121, 100, 98, 99, 82, 120, 100}));
                            // A task is selected unless all three fail: for example visibility 0,
                            // real status -2 and no pause-on-Wi-Fi flag is skipped, while the same
                            // task with real status -3 is selected. Selected tasks have the
                            // reserve-Wi-Fi download flag cleared before being queued.
                            if (notificationVisibility >= 2 || realStatus != -2 || info.isPauseReserveOnWifi()) {
                                info.setDownloadFromReserveWifi(false);
                                reserveWifiList.add(info);
                            }
                        }

                    }
                }
            }
        }
        // The callback is invoked only when at least one task was selected, and receives the whole
        // batch in one call with type 1.
        if (notificationCallback != null && reserveWifiList != null && !reserveWifiList.isEmpty()) {
            notificationCallback.handleTasks(reserveWifiList, 1);
        }
    }

    /**
     * Clears segments from both memory and the delegate; no remote handler is used even in IPC
     * mode.
     */
    @Override
    public void removeSegments(int id) {
        infoCache.removeSegments(id);
        delegate.removeSegments(id);
    }

    public DownloadCache2 getDelegate() {
        return delegate;
    }


    /**
     * Posts message 1 to the main thread after a delay: 4000 ms when the boolean setting is on,
     * otherwise 1000 ms on API 23 and above and 5000 ms below it. messageHandler then runs
     * restoreInitialTasks.
     */
    public void scheduleNextCheck() {
        long checkInterval;
        if (DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{48818, 198, 211, 193, 217, 237, 192, 215, 193, 199, 223, 215, 237, 214, 215, 222, 211, 203}))) {
            checkInterval = 4000L;
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                checkInterval = 1000L;
            } else {
                checkInterval = 5000L;
            }
        }
        final Message message = mainHandler.obtainMessage(1);
        mainHandler.sendMessageDelayed(message, checkInterval);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public List<DownloadChunk> getChunks(int id) {
        return infoCache.getChunks(id);
    }

    /**
     * The persistent removal goes to the remote handler in IPC mode when one exists, else to the
     * delegate; the memory removal always runs afterwards and supplies the return value.
     */
    @Override
    public boolean removeInfo(int downloadId) {
        // The same routing is used by most write methods below: needsIpc selects the remote
        // handler from DownloadHandlerFactory, and a null handler falls back to the delegate so
        // the write is not lost.
        if (DownloadUtils.needsIpc()) {
            final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
            if (downloadHandler != null) {
                downloadHandler.removeDownloadInfo(downloadId);
            } else {
                delegate.removeInfo(downloadId);
            }
        } else {
            delegate.removeInfo(downloadId);
        }
        return infoCache.removeInfo(downloadId);
    }

    @Override
    public List<DownloadInfo> querySucceededInfos(String status) {
        return infoCache.querySucceededInfos(status);
    }

    @Override
    public DownloadInfo getInfo(int id) {
        return infoCache.getInfo(id);
    }

    /**
     * Snapshots the memory cache, lets the delegate initialise from that snapshot, then writes the
     * resulting entries back into memory. It also brackets the load with LOADING and LOADED status
     * dispatches.
     */
    public void restoreCache() {
        DownloadManager.dispatchStatus(SettingsState.LOADING);
        SparseArray<DownloadInfo> downloadInfos = new SparseArray<>();
        SparseArray<List<DownloadChunk>> downloadChunks = new SparseArray<>();
        // The snapshot is taken under the infoCache lock; entries with id 0 or a null value are
        // left out.
        synchronized (infoCache) {
            SparseArray<DownloadInfo> infoMaps = infoCache.getInfoMap();
            for (int i = 0; i < infoMaps.size(); i++) {
                final int id = infoMaps.keyAt(i);
                if (id != 0) {
                    DownloadInfo downloadInfo = infoMaps.get(id);
                    if (downloadInfo != null) {
                        downloadInfos.put(id, downloadInfo);
                    }
                }
            }

            SparseArray<List<DownloadChunk>> chunkMaps = infoCache.getChunkMap();
            for (int j = 0; j < chunkMaps.size(); j++) {
                final int id = chunkMaps.keyAt(j);
                if (id != 0) {

                    List<DownloadChunk> chunks = chunkMaps.get(id);
                    if (chunks != null) {
                        // Each chunk list is copied into a CopyOnWriteArrayList, so the delegate
                        // can read it while others iterate it without sharing the live list.
                        downloadChunks.put(id, new CopyOnWriteArrayList<>(chunks));
                    }
                }
            }
        }


        // Completion order matters: entries are merged into memory first, then ready is set, then
        // the delayed check is scheduled. Any thread woken by awaitReady therefore sees the loaded
        // data.
        delegate.init(downloadInfos, downloadChunks, new InitCallback() {
            @Override
            public void onInitFinished() {
                // Copies the loaded entries back into the memory cache
                synchronized (infoCache) {
                    SparseArray<DownloadInfo> infoMap = infoCache.getInfoMap();
                    // Each loaded entry overwrites the memory entry with the same id; ids present
                    // only in memory are left in place, and id 0 is skipped.
                    if (downloadInfos != null) {
                        for (int i = 0; i < downloadInfos.size(); i++) {
                            final int id = downloadInfos.keyAt(i);
                            if (id != 0) {
                                DownloadInfo downloadInfoNew = downloadInfos.get(id);
                                infoMap.put(id, downloadInfoNew);
                            }
                        }
                    }

                    SparseArray<List<DownloadChunk>> chunkMap = infoCache.getChunkMap();
                    if (downloadChunks != null) {
                        for (int j = 0; j < downloadChunks.size(); j++) {
                            final int id = downloadChunks.keyAt(j);
                            if (id != 0) {
                                List<DownloadChunk> newDownloadChunks = downloadChunks.get(id);
                                chunkMap.put(id, newDownloadChunks);
                            }
                        }
                    }
                }
                markReady();
                scheduleNextCheck();
                DownloadManager.dispatchStatus(SettingsState.LOADED);
            }
        });
    }

    @Override
    public void clear() {
        // An SQLiteException from clearing memory is caught so that persistent data is still
        // cleared below.
        try {
            infoCache.clear();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        if (DownloadUtils.needsIpc()) {
            final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
            if (downloadHandler != null) {
                downloadHandler.clearData();
            } else {
                delegate.clear();
            }
        } else {
            delegate.clear();
        }
    }

    public DownloadInfoCache getInfoCache() {
        return infoCache;
    }

    /**
     * Removes chunks from memory first, then from the remote handler or delegate.
     */
    @Override
    public void removeChunks(int downloadId) {
        infoCache.removeChunks(downloadId);
        if (DownloadUtils.needsIpc()) {
            final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
            if (downloadHandler != null) {
                downloadHandler.removeAllDownloadChunks(downloadId);
            } else {
                delegate.removeChunks(downloadId);
            }
        } else {
            delegate.removeChunks(downloadId);
        }
    }

    @Override
    public List<DownloadInfo> queryFailedInfos(String status) {
        return infoCache.queryFailedInfos(status);
    }

    @Override
    public List<DownloadInfo> queryInfos(String status) {
        return infoCache.queryInfos(status);
    }

    @Override
    public List<DownloadInfo> getAllInfos() {
        return infoCache.getAllInfos();
    }

    @Override
    public DownloadInfo onTaskWaiting(int downloadId) {
        final DownloadInfo downloadInfo = infoCache.onTaskWaiting(downloadId);
        notifyInfoChanged(downloadInfo);
        return downloadInfo;
    }

    @Override
    public void addChunk(DownloadChunk downloadChunk) {
        // The memory insert is done under the infoCache lock, the same lock restoreCache uses
        // while copying the chunk map.
        synchronized (infoCache) {
            infoCache.addChunk(downloadChunk);
        }
        if (DownloadUtils.needsIpc()) {
            final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
            if (downloadHandler != null) {
                downloadHandler.addDownloadChunk(downloadChunk);
            } else {
                delegate.addChunk(downloadChunk);
            }
        } else {
            delegate.addChunk(downloadChunk);
        }
    }

    @Override
    public DownloadInfo onTaskCancelled(int downloadId) {
        final DownloadInfo downloadInfo = infoCache.onTaskCancelled(downloadId);
        notifyInfoChanged(downloadInfo);
        return downloadInfo;
    }

    /**
     * Persists the chunk without touching the memory cache, unlike addChunk; the remote path uses
     * the same addDownloadChunk call.
     */
    @Override
    public void persistChunk(DownloadChunk downloadChunk) {
        if (DownloadUtils.needsIpc()) {
            final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
            if (downloadHandler != null) {
                downloadHandler.addDownloadChunk(downloadChunk);
            } else {
                delegate.addChunk(downloadChunk);
            }
        } else {
            delegate.addChunk(downloadChunk);
        }
    }

    /**
     * Completion, pause and failure persist through syncInfo, which writes the info and its full
     * chunk list; other state changes persist the info only.
     */
    @Override
    public DownloadInfo onTaskCompleted(int downloadId, long curBytes) {
        final DownloadInfo downloadInfo = infoCache.onTaskCompleted(downloadId, curBytes);
        syncInfo(downloadId, null);
        return downloadInfo;
    }

    /**
     * Persists with repeat set to true, so in IPC mode the change also reaches the remote handler.
     */
    private void notifyInfoChanged(DownloadInfo downloadInfo) {
        saveInfo(downloadInfo, true);
    }

    @Override
    public DownloadInfo onTaskPaused(int downloadId, long curBytes) {
        final DownloadInfo downloadInfo = infoCache.onTaskPaused(downloadId, curBytes);
        syncInfo(downloadId, null);
        return downloadInfo;
    }

    @Override
    public boolean removeTask(int downloadId) {
        // An SQLiteException from the persistent removal is caught so the memory removal below
        // still runs and decides the result.
        try {
            if (DownloadUtils.needsIpc()) {
                final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
                if (downloadHandler != null) {
                    downloadHandler.removeDownloadTaskData(downloadId);
                } else {
                    delegate.removeTask(downloadId);
                }
            } else {
                delegate.removeTask(downloadId);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return infoCache.removeTask(downloadId);
    }

    @Override
    public DownloadInfo onTaskFailed(int downloadId, long etag) {
        final DownloadInfo downloadInfo = infoCache.onTaskFailed(downloadId, etag);
        syncInfo(downloadId, null);
        return downloadInfo;
    }

    /**
     * Updates memory only; nothing is sent to the delegate or remote handler, and a null info is
     * ignored.
     */
    @Override
    public void cacheInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null) return;
        infoCache.updateInfo(downloadInfo);
    }

    @Override
    public void syncInfo(int id, List<DownloadChunk> chunks) {
        // Re-saves the current memory record through updateInfo, where a null record is a no-op.
        // It then persists chunks, taking them from memory when the caller passes null. Any
        // exception is printed and dropped.
        try {
            updateInfo(infoCache.getInfo(id));
            if (chunks == null) {
                chunks = infoCache.getChunks(id);
            }
            if (DownloadUtils.needsIpc()) {
                final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
                if (downloadHandler != null) {
                    downloadHandler.syncDownloadChunks(id, chunks);
                } else {
                    delegate.syncInfo(id, chunks);
                }
            } else {
                delegate.syncInfo(id, chunks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the byte increase to the memory chunk, then forwards the same increase to the
     * persistent side, so both hold the same offset.
     */
    @Override
    public void updateChunkOffset(int downloadId, int chunkIndex, long increaseBytes) {
        infoCache.updateChunkOffset(downloadId, chunkIndex, increaseBytes);
        if (DownloadUtils.needsIpc()) {
            final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
            if (downloadHandler != null) {
                downloadHandler.updateDownloadChunk(downloadId, chunkIndex, increaseBytes);
            } else {
                delegate.updateChunkOffset(downloadId, chunkIndex, increaseBytes);
            }
        } else {
            delegate.updateChunkOffset(downloadId, chunkIndex, increaseBytes);
        }
    }

    /**
     * Sub-chunk offset and index updates go to persistent storage only; the memory cache is not
     * changed here.
     */
    @Override
    public void updateSubChunkOffset(int downloadId, int chunkIndex, int retryCount, long currentOffset) {
        if (DownloadUtils.needsIpc()) {
            final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
            if (downloadHandler != null) {
                downloadHandler.updateChunkRetry(downloadId, chunkIndex, retryCount, currentOffset);
            } else {
                delegate.updateSubChunkOffset(downloadId, chunkIndex, retryCount, currentOffset);
            }
        } else {
            delegate.updateSubChunkOffset(downloadId, chunkIndex, retryCount, currentOffset);
        }
    }

    @Override
    public void updateSubChunkIndex(int downloadId, int chunkIndex, int segmentIndex, int retryCount) {
        if (DownloadUtils.needsIpc()) {
            final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
            if (downloadHandler != null) {
                downloadHandler.updateChunkPreconnect(downloadId, chunkIndex, segmentIndex, retryCount);
            } else {
                delegate.updateSubChunkIndex(downloadId, chunkIndex, segmentIndex, retryCount);
            }
        } else {
            delegate.updateSubChunkIndex(downloadId, chunkIndex, segmentIndex, retryCount);
        }
    }

    @Override
    public DownloadInfo updateStatus(int downloadId, int status) {
        final DownloadInfo downloadInfo = infoCache.updateStatus(downloadId, status);
        notifyInfoChanged(downloadInfo);
        return downloadInfo;
    }

    /**
     * Returns infoCache's result for the update; the record is persisted regardless of that
     * result.
     */
    @Override
    public boolean updateInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null) return false;
        boolean insert = infoCache.updateInfo(downloadInfo);
        notifyInfoChanged(downloadInfo);
        return insert;
    }

    @Override
    public DownloadInfo onTaskConnected(int downloadId, long totalBytes, String eTag, String name) {
        final DownloadInfo downloadInfo = infoCache.onTaskConnected(downloadId, totalBytes, eTag, name);
        notifyInfoChanged(downloadInfo);
        return downloadInfo;
    }

    @Override
    public DownloadInfo onTaskIntercepted(int downloadId) {
        final DownloadInfo downloadInfo = infoCache.onTaskIntercepted(downloadId);
        notifyInfoChanged(downloadInfo);
        return downloadInfo;
    }

    /**
     * Progress saves use repeat false, so in IPC mode progress is kept only in memory, while in
     * local mode it reaches the delegate on every call.
     */
    @Override
    public DownloadInfo onTaskProgress(int downloadId, long curBytes) {
        final DownloadInfo downloadInfo = infoCache.onTaskProgress(downloadId, curBytes);
        saveInfo(downloadInfo, false);
        return downloadInfo;
    }

    // In IPC mode only repeated saves go through the remote handler
    private void saveInfo(DownloadInfo downloadInfo, boolean repeat) {
        // A null info, which the state callbacks may return for an unknown id, is silently
        // ignored.
        if (downloadInfo == null) return;
        if (DownloadUtils.needsIpc()) {
            // With repeat false and IPC needed, neither the remote handler nor the delegate is
            // written.
            if (repeat) {
                final DownloadHandler downloadHandler = DownloadHandlerFactory.getHandler(true);
                if (downloadHandler != null) {
                    downloadHandler.updateDownloadInfo(downloadInfo);
                } else {
                    delegate.updateInfo(downloadInfo);
                }
            }
        } else {
            delegate.updateInfo(downloadInfo);
        }
    }

    @Override
    public void updateChunks(int id, List<DownloadChunk> chunks) {
        // Null or empty chunk lists are ignored entirely, so memory keeps its previous chunks.
        if (chunks == null || chunks.size() == 0) return;
        infoCache.updateChunks(id, chunks);
        // Chunks are written straight to the delegate only when chunk persistence is enabled,
        // bypassing the remote handler even in IPC mode.
        if (DownloadUtils.isChunkPersistEnabled()) {
            delegate.syncInfo(id, chunks);
        }
    }

    /**
     * Writes segments to memory, then to the delegate; the returned value is false whatever either
     * write does.
     */
    @Override
    public boolean updateSegments(int downloadId, Map<Long, Segment> segments) {
        infoCache.updateSegments(downloadId, segments);
        delegate.updateSegments(downloadId, segments);
        return false;
    }

    /**
     * Loads from the delegate when memory has no segments for the id, then stores the loaded map
     * in memory so the next lookup is served there.
     */
    @Override
    public Map<Long, Segment> getSegmentMap(int id) {
        Map<Long, Segment> map = infoCache.getSegmentMap(id);
        if (map == null || map.isEmpty()) {
            map = delegate.getSegmentMap(id);
            infoCache.updateSegments(id, map);
        }
        return map;
    }
}
