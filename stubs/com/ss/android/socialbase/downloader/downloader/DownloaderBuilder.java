// Stand-in for the bundled download engine's DownloaderBuilder (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import com.ss.android.socialbase.downloader.depend.CompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadLaunchHandler;
import com.ss.android.socialbase.downloader.depend.GlobalSettings;
import com.ss.android.socialbase.downloader.network.DownloadDns;
import com.ss.android.socialbase.downloader.network.IConnectionFactory;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;
import com.ss.android.socialbase.downloader.ut.MonitorListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class DownloaderBuilder {
    private ExecutorService fCPUThreadExecutor;
    private IChunkAdjustCalculator fChunkAdjustCalculator;
    private DownloadConfig fChunkCntCalculator;
    private ExecutorService fChunkThreadExecutor;
    private Context fContext;
    private ExecutorService fDBThreadExecutor;
    private DownloadCache fDownloadCache;
    private DownloadDns fDownloadDns;
    private int fDownloadExpSwitch;
    private boolean fDownloadInMultiProcess;
    private DownloadLaunchHandler fDownloadLaunchHandler;
    private MonitorListener fDownloadMonitorListener;
    private GlobalSettings fDownloadSetting;
    private IConnectionFactory fHeadHttpService;
    private IDownloadHttpService fHttpService;
    private ExecutorService fIOThreadExecutor;
    private DownloadIdGenerator fIdGenerator;
    private int fMaxDownloadPoolSize;
    private ExecutorService fMixApkDownloadExecutor;
    private ExecutorService fMixDefaultDownloadExecutor;
    private ExecutorService fMixFrequentDownloadExecutor;
    private MonitorConfig fMonitorConfig;
    private DownloaderProvider fNotificationClickCallback;
    private ExecutorService fOkHttpDispatcherExecutor;
    private TTNetHandler fTTNetHandler;
    private int fWriteBufferSize;
    public DownloaderBuilder() {
    }

    public DownloaderBuilder(Context context) {
        this.fContext = context == null ? null : context.getApplicationContext();
    }

    private List<CompleteHandler> fDownloadCompleteHandlers;

    public DownloaderBuilder addDownloadCompleteHandler(CompleteHandler p0) {
        if (fDownloadCompleteHandlers == null) {
            fDownloadCompleteHandlers = new ArrayList<>();
        }
        if (p0 != null) {
            fDownloadCompleteHandlers.add(p0);
        }
        return this;
    }
    public ExecutorService getCPUThreadExecutor() {
        return fCPUThreadExecutor;
    }
    public IChunkAdjustCalculator getChunkAdjustCalculator() {
        return fChunkAdjustCalculator;
    }
    public DownloadConfig getChunkCntCalculator() {
        return fChunkCntCalculator;
    }
    public ExecutorService getChunkThreadExecutor() {
        return fChunkThreadExecutor;
    }
    public Context getContext() {
        return fContext;
    }
    public ExecutorService getDBThreadExecutor() {
        return fDBThreadExecutor;
    }
    public DownloadCache getDownloadCache() {
        return fDownloadCache;
    }
    public List<CompleteHandler> getDownloadCompleteHandlers() {
        if (fDownloadCompleteHandlers == null) {
            fDownloadCompleteHandlers = new ArrayList<>();
        }
        return fDownloadCompleteHandlers;
    }
    public DownloadDns getDownloadDns() {
        return fDownloadDns;
    }
    public int getDownloadExpSwitch() {
        return fDownloadExpSwitch;
    }
    public DownloadLaunchHandler getDownloadLaunchHandler() {
        return fDownloadLaunchHandler;
    }
    public MonitorListener getDownloadMonitorListener() {
        return fDownloadMonitorListener;
    }
    public GlobalSettings getDownloadSetting() {
        return fDownloadSetting;
    }
    public IConnectionFactory getHeadHttpService() {
        return fHeadHttpService;
    }
    public IDownloadHttpService getHttpService() {
        return fHttpService;
    }
    public ExecutorService getIOThreadExecutor() {
        return fIOThreadExecutor;
    }
    public DownloadIdGenerator getIdGenerator() {
        return fIdGenerator;
    }
    public int getMaxDownloadPoolSize() {
        return fMaxDownloadPoolSize;
    }
    public ExecutorService getMixApkDownloadExecutor() {
        return fMixApkDownloadExecutor;
    }
    public ExecutorService getMixDefaultDownloadExecutor() {
        return fMixDefaultDownloadExecutor;
    }
    public ExecutorService getMixFrequentDownloadExecutor() {
        return fMixFrequentDownloadExecutor;
    }
    public MonitorConfig getMonitorConfig() {
        return fMonitorConfig;
    }
    public DownloaderProvider getNotificationClickCallback() {
        return fNotificationClickCallback;
    }
    public ExecutorService getOkHttpDispatcherExecutor() {
        return fOkHttpDispatcherExecutor;
    }
    public TTNetHandler getTTNetHandler() {
        return fTTNetHandler;
    }
    public int getWriteBufferSize() {
        return fWriteBufferSize;
    }
    public boolean isDownloadInMultiProcess() {
        return fDownloadInMultiProcess;
    }
    public boolean needAutoRefreshUnSuccessTask() {
        return false;
    }
    public Object notificationClickCallback(DownloadConfig p0) {
        return null;
    }
}
