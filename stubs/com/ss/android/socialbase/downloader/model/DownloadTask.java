// Stand-in for the bundled download engine's DownloadTask (outside code, not in this source).
package com.ss.android.socialbase.downloader.model;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.CompleteHandler;
import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.ForbiddenHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;
import com.ss.android.socialbase.downloader.downloader.IChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.IChunkCntCalculator;
import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;
import com.ss.android.socialbase.downloader.impls.AbstractDownloadManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadTask {
    private boolean fAutoSetHashCodeForSameTask;
    private IChunkAdjustCalculator fChunkAdjustCalculator;
    private IChunkCntCalculator fChunkStrategy;
    private DownloadDepend fDepend;
    private DiskSpaceHandler fDiskSpaceHandler;
    private IDownloadFileUriProvider fFileUriProvider;
    private ForbiddenHandler fForbiddenHandler;
    private IDownloadInterceptor fInterceptor;
    private MonitorDepend fMonitorDepend;
    private boolean fNeedDelayForCacheSync;
    private DownloadConfig fNotificationClickCallback;
    private DownloadChunkProvider fNotificationEventListener;
    private IRetryDelayTimeCalculator fRetryDelayTimeCalculator;
    private final DownloadInfo info;
    private final SparseArray<IDownloadListener> mainListeners = new SparseArray<>();
    private final SparseArray<IDownloadListener> subListeners = new SparseArray<>();
    private final SparseArray<IDownloadListener> notificationListeners = new SparseArray<>();
    private final List<CompleteHandler> completeHandlers = new CopyOnWriteArrayList<>();
    private int hashCodeForSameTask;

    public DownloadTask(DownloadInfo info) {
        this.info = info;
    }

    public void addDownloadListener(int p0, IDownloadListener p1, ListenerType p2, boolean p3) {
        if (p1 == null) {
            return;
        }
        SparseArray<IDownloadListener> map = getDownloadListeners(p2);
        synchronized (map) {
            map.put(p0, p1);
        }
    }
    // Lends this task's listeners to the task already running under the same id.
    public void addListenerToDownloadingSameTask() {
        AbstractDownloadManager storage = DownloadManager.getDownloadStorage();
        DownloadTask running = storage == null ? null : AbstractDownloadManager.getTask(storage, getDownloadId());
        if (running != null && running != this) {
            running.copyListenerFromPendingTask(this);
        }
    }
    public int autoCalAndGetHashCodeForSameTask() {
        hashCodeForSameTask = info == null ? 0 : (String.valueOf(info.getUrl()) + "|" + info.getSavePath() + "|" + info.getName()).hashCode();
        return hashCodeForSameTask;
    }
    public boolean canShowNotification() {
        return false;
    }
    public DownloadTask copyListenerFromPendingTask(DownloadTask p0) {
        if (p0 != null) {
            for (ListenerType type : ListenerType.values()) {
                SparseArray<IDownloadListener> from = p0.getDownloadListeners(type);
                for (int i = 0; i < from.size(); i++) {
                    addDownloadListener(from.keyAt(i), from.valueAt(i), type, false);
                }
            }
        }
        return this;
    }
    public int download() {
        DownloadRouter.getInstance().startDownload(this);
        return getDownloadId();
    }
    public IChunkAdjustCalculator getChunkAdjustCalculator() {
        return fChunkAdjustCalculator;
    }
    public IChunkCntCalculator getChunkStrategy() {
        return fChunkStrategy;
    }
    public DownloadDepend getDepend() {
        return fDepend;
    }
    public DiskSpaceHandler getDiskSpaceHandler() {
        return fDiskSpaceHandler;
    }
    public List<CompleteHandler> getDownloadCompleteHandlers() {
        return completeHandlers;
    }
    public int getDownloadId() {
        return info == null ? 0 : info.getId();
    }
    public DownloadInfo getDownloadInfo() {
        return info;
    }
    public SparseArray<IDownloadListener> getDownloadListeners(ListenerType p0) {
        if (p0 == ListenerType.SUB) {
            return subListeners;
        }
        if (p0 == ListenerType.NOTIFICATION) {
            return notificationListeners;
        }
        return mainListeners;
    }
    public IDownloadFileUriProvider getFileUriProvider() {
        return fFileUriProvider;
    }
    public ForbiddenHandler getForbiddenHandler() {
        return fForbiddenHandler;
    }
    public int getHashCodeForSameTask() {
        return hashCodeForSameTask;
    }
    public IDownloadInterceptor getInterceptor() {
        return fInterceptor;
    }
    public MonitorDepend getMonitorDepend() {
        return fMonitorDepend;
    }
    public DownloadConfig getNotificationClickCallback() {
        return fNotificationClickCallback;
    }
    public DownloadChunkProvider getNotificationEventListener() {
        return fNotificationEventListener;
    }
    public IRetryDelayTimeCalculator getRetryDelayTimeCalculator() {
        return fRetryDelayTimeCalculator;
    }
    public boolean isAutoSetHashCodeForSameTask() {
        return fAutoSetHashCodeForSameTask;
    }
    public boolean isNeedDelayForCacheSync() {
        return fNeedDelayForCacheSync;
    }
    public void removeDownloadListener(int p0, IDownloadListener p1, ListenerType p2, boolean p3) {
        SparseArray<IDownloadListener> map = getDownloadListeners(p2);
        synchronized (map) {
            map.remove(p0);
        }
    }
    public void setChunkAdjustCalculator(IChunkAdjustCalculator p0) {
        this.fChunkAdjustCalculator = p0;
    }
    public void setChunkStrategy(IChunkCntCalculator p0) {
        this.fChunkStrategy = p0;
    }
    public void setDepend(DownloadDepend p0) {
        this.fDepend = p0;
    }
    public void setDownloadCompleteHandlers(List<CompleteHandler> p0) {
        completeHandlers.clear();
        if (p0 != null) {
            completeHandlers.addAll(p0);
        }
    }
    public void setNeedDelayForCacheSync(boolean p0) {
        this.fNeedDelayForCacheSync = p0;
    }
    public void setNotificationEventListener(DownloadChunkProvider p0) {
        this.fNotificationEventListener = p0;
    }
}
