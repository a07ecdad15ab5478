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
import com.ss.android.socialbase.downloader.downloader.IChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.IChunkCntCalculator;
import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;
import java.util.List;

public class DownloadTask {
    private boolean fAutoSetHashCodeForSameTask;
    private IChunkAdjustCalculator fChunkAdjustCalculator;
    private IChunkCntCalculator fChunkStrategy;
    private DownloadDepend fDepend;
    private DiskSpaceHandler fDiskSpaceHandler;
    private List<CompleteHandler> fDownloadCompleteHandlers;
    private int fDownloadId;
    private DownloadInfo fDownloadInfo;
    private IDownloadFileUriProvider fFileUriProvider;
    private ForbiddenHandler fForbiddenHandler;
    private int fHashCodeForSameTask;
    private IDownloadInterceptor fInterceptor;
    private MonitorDepend fMonitorDepend;
    private boolean fNeedDelayForCacheSync;
    private DownloadConfig fNotificationClickCallback;
    private DownloadChunkProvider fNotificationEventListener;
    private IRetryDelayTimeCalculator fRetryDelayTimeCalculator;
    public DownloadTask(DownloadInfo p0) {
    }
    public void addDownloadListener(int p0, IDownloadListener p1, ListenerType p2, boolean p3) {
        
    }
    public void addListenerToDownloadingSameTask() {
        
    }
    public int autoCalAndGetHashCodeForSameTask() {
        return 0;
    }
    public boolean canShowNotification() {
        return false;
    }
    public Object copyListenerFromPendingTask(DownloadTask p0) {
        return null;
    }
    public Object download() {
        return null;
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
        return fDownloadCompleteHandlers;
    }
    public int getDownloadId() {
        return fDownloadId;
    }
    public DownloadInfo getDownloadInfo() {
        return fDownloadInfo;
    }
    public SparseArray<IDownloadListener> getDownloadListeners(ListenerType p0) {
        return null;
    }
    public IDownloadFileUriProvider getFileUriProvider() {
        return fFileUriProvider;
    }
    public ForbiddenHandler getForbiddenHandler() {
        return fForbiddenHandler;
    }
    public int getHashCodeForSameTask() {
        return fHashCodeForSameTask;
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
        
    }
    public void setDownloadCompleteHandlers(List<CompleteHandler> p0) {
        this.fDownloadCompleteHandlers = p0;
    }
    public void setNeedDelayForCacheSync(boolean p0) {
        this.fNeedDelayForCacheSync = p0;
    }
    public void setNotificationEventListener(DownloadChunkProvider p0) {
        this.fNotificationEventListener = p0;
    }
}
