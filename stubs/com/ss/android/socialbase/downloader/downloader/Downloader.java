// Stand-in for the bundled download engine's public facade (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.SettingsListener;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.impls.AbstractDownloadManager;
import com.ss.android.socialbase.downloader.impls.DownloadHttpServiceImpl;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.NetworkQuality;

import java.io.File;
import java.util.List;

/** Entry point for callers: sets the engine up once and forwards each call to the router. */
public class Downloader {
    private static volatile Downloader instance;
    private volatile File globalSaveDir;
    private volatile ReserveWifiStatusListener reserveWifiStatusListener;

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    if (!DownloadManager.isInitialized()) {
                        DownloadManager.initialize(new DownloaderBuilder(context));
                    } else if (context != null && DownloadManager.getAppContext() == null) {
                        DownloadManager.setAppContext(context.getApplicationContext());
                    }
                    if (DownloadManager.getHttpService() == null) {
                        // The engine's own okhttp-based service serves downloads when the host sets none.
                        DownloadManager.setHttpService(new DownloadHttpServiceImpl());
                    }
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public static void initOrCover(DownloaderBuilder builder, boolean cover) {
        synchronized (Downloader.class) {
            if (!DownloadManager.isInitialized()) {
                DownloadManager.initialize(builder);
            } else if (cover) {
                DownloadManager.updateBuilderSettings(builder);
            }
        }
    }

    private static DownloadRouter router() {
        return DownloadRouter.getInstance();
    }

    // Looks a download up by url and save path (the id is derived from both).
    public DownloadInfo getDownloadInfo(String url, String savePath) {
        return getDownloadInfo(DownloadManager.queryDownloadRecordByKey(url, savePath));
    }
    public DownloadInfo getDownloadInfo(int id) {
        return router().getDownloadInfo(id);
    }

    public int getDownloadId(String url, String savePath) {
        return router().getTaskIdByUrl(url, savePath);
    }

    public List<DownloadInfo> getDownloadInfoList(String url) {
        return router().getInfosByKey(url);
    }

    public int getStatus(int id) {
        return router().getStatus2(id);
    }

    public boolean isDownloading(int id) {
        return router().isTaskStarted(id);
    }

    public boolean canResume(int id) {
        return router().isCompleted(id);
    }

    public void pause(int id) {
        router().pauseTask(id);
    }

    public void pauseAll() {
        AbstractDownloadManager storage = DownloadManager.getDownloadStorage();
        if (storage != null) {
            storage.removeAllDownloads();
        }
    }

    public void resume(int id) {
        router().restartTask(id);
    }

    public int restart(int id) {
        router().restartTask(id);
        return id;
    }

    public void cancel(int id) {
        router().cancelTask(id);
    }

    public void cancel(int id, boolean deleteFile) {
        AbstractDownloadManager storage = DownloadManager.getDownloadStorage();
        if (storage != null) {
            storage.cancelDownload(id, deleteFile);
        } else {
            router().cancelTask(id);
        }
    }

    public void clearDownloadData(int id) {
        router().removeTask(id);
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider(int id) {
        return router().getUriProvider(id);
    }

    public DownloadChunkProvider getDownloadNotificationEventListener(int id) {
        return router().getTaskListener(id);
    }

    public void setMainThreadListener(int id, IDownloadListener listener) {
        setMainThreadListener(id, listener, false);
    }

    public void setMainThreadListener(int id, IDownloadListener listener, boolean fromBeginning) {
        if (listener != null) {
            router().addTaskListener(id, listener, ListenerType.MAIN, fromBeginning);
        }
    }

    public void removeTaskMainListener(int id) {
        router().startTask(id, null, ListenerType.MAIN, false);
    }

    public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) {
        DownloadCache cache = DownloadManager.getDownloadDispatcher();
        return cache == null ? null : cache.querySucceededInfos(mimeType);
    }

    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) {
        DownloadCache cache = DownloadManager.getDownloadDispatcher();
        return cache == null ? null : cache.queryUnfinishedInfos(mimeType);
    }

    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) {
        return getUnCompletedDownloadInfosWithMimeType(mimeType);
    }

    public int restartAllFailedDownloadTasks(List<String> mimeTypes) {
        AbstractDownloadManager storage = DownloadManager.getDownloadStorage();
        if (storage != null) {
            storage.resumeAutoResumableTasks(mimeTypes);
        }
        return 0;
    }

    public int restartAllPauseReserveOnWifiDownloadTasks(List<String> mimeTypes) {
        AbstractDownloadManager storage = DownloadManager.getDownloadStorage();
        if (storage != null) {
            storage.resumeReserveWifiTasks(mimeTypes);
        }
        return 0;
    }

    public boolean isDownloadServiceForeground(int id) {
        return false;
    }

    public boolean isDownloadSuccessAndFileNotExist(DownloadInfo info) {
        return info != null && info.getStatus() == -3
                && !new File(info.getSavePath(), info.getName()).exists();
    }

    public NetworkQuality getCurrentQuality() {
        return NetworkQuality.UNKNOWN;
    }

    public File getGlobalSaveDir() {
        return globalSaveDir;
    }

    public void setDefaultSavePath(String path) {
        globalSaveDir = path == null ? null : new File(path);
    }

    public ReserveWifiStatusListener getReserveWifiStatusListener() {
        return reserveWifiStatusListener;
    }

    public void setReserveWifiStatusListener(ReserveWifiStatusListener listener) {
        reserveWifiStatusListener = listener;
    }

    public void registerDownloadCacheSyncListener(SettingsListener listener) {
    }
}
