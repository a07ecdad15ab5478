// Stand-in for the bundled download engine's DownloadTaskBuilder (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

// Collects the options of one download; setAutoInstall is the last call and builds the task.
// Options the engine stand-in has no place for are kept on the builder.
public class DownloadTaskBuilder {
    private final Context context;
    private String url;
    private java.util.List<String> backUpUrls;
    private String name;
    private String title;
    private String savePath;
    private boolean onlyWifi;
    private java.util.List<com.ss.android.socialbase.downloader.model.KeyValuePair> extraHeaders;
    private com.ss.android.socialbase.downloader.depend.DownloadDepend depend;
    private int retryCount;
    private int backUpUrlRetryCount;
    private boolean showNotification;
    private String extra;
    private String mimeType;
    private int minProgressTimeMsInterval;
    private int maxProgressCount;
    private com.ss.android.socialbase.downloader.depend.IDownloadListener mainThreadListener;
    private com.ss.android.socialbase.downloader.depend.IDownloadListener notificationListener;
    private com.ss.android.socialbase.downloader.depend.DownloadChunkProvider notificationEventListener;
    private boolean force;
    private boolean autoResumed;
    private boolean showNotificationForAutoResumed;
    private DownloadStrategy chunkStategy;
    private DownloadExecutor chunkAdjustCalculator;
    private boolean needHttpsToHttpRetry;
    private String packageName;
    private String md5;
    private long expectFileLength;
    private boolean needRetryDelay;
    private String retryDelayTimeArray;
    private boolean needDefaultHttpServiceBackUp;
    private boolean needReuseFirstConnection;
    private boolean needReuseChunkRunnable;
    private boolean needIndependentProcess;
    private com.ss.android.socialbase.downloader.constants.EnqueueType enqueueType = com.ss.android.socialbase.downloader.constants.EnqueueType.ENQUEUE_NONE;
    private com.ss.android.socialbase.downloader.depend.MonitorDepend monitorDepend;
    private DownloadTaskHandler retryDelayTimeCalculator;
    private boolean headConnectionAvailable;
    private com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider fileUriProvider;
    private com.ss.android.socialbase.downloader.depend.DownloadInterceptor diskSpaceHandler;
    private boolean needChunkDowngradeRetry;
    private com.ss.android.socialbase.downloader.depend.DownloadConfig notificationClickCallback;
    private org.json.JSONObject downloadSetting;
    private String iconUrl;
    private boolean needSDKMonitor;
    private String monitorScene;
    private int[] extraMonitorStatus;
    private int executorGroup;
    private long throttleNetSpeed;
    private boolean distinctDirectory;
    private String taskKey;
    private boolean autoInstall = true;

    private DownloadTaskBuilder(Context context) {
        this.context = context;
    }

    public static DownloadTaskBuilder with(Context context) {
        return new DownloadTaskBuilder(context);
    }

    public DownloadTaskBuilder url(String value) {
        this.url = value;
        return this;
    }

    public DownloadTaskBuilder backUpUrls(java.util.List<String> value) {
        this.backUpUrls = value;
        return this;
    }

    public DownloadTaskBuilder name(String value) {
        this.name = value;
        return this;
    }

    public DownloadTaskBuilder title(String value) {
        this.title = value;
        return this;
    }

    public DownloadTaskBuilder savePath(String value) {
        this.savePath = value;
        return this;
    }

    public DownloadTaskBuilder onlyWifi(boolean value) {
        this.onlyWifi = value;
        return this;
    }

    public DownloadTaskBuilder extraHeaders(java.util.List<com.ss.android.socialbase.downloader.model.KeyValuePair> value) {
        this.extraHeaders = value;
        return this;
    }

    public DownloadTaskBuilder depend(com.ss.android.socialbase.downloader.depend.DownloadDepend value) {
        this.depend = value;
        return this;
    }

    public DownloadTaskBuilder retryCount(int value) {
        this.retryCount = value;
        return this;
    }

    public DownloadTaskBuilder backUpUrlRetryCount(int value) {
        this.backUpUrlRetryCount = value;
        return this;
    }

    public DownloadTaskBuilder showNotification(boolean value) {
        this.showNotification = value;
        return this;
    }

    public DownloadTaskBuilder extra(String value) {
        this.extra = value;
        return this;
    }

    public DownloadTaskBuilder mimeType(String value) {
        this.mimeType = value;
        return this;
    }

    public DownloadTaskBuilder minProgressTimeMsInterval(int value) {
        this.minProgressTimeMsInterval = value;
        return this;
    }

    public DownloadTaskBuilder maxProgressCount(int value) {
        this.maxProgressCount = value;
        return this;
    }

    public DownloadTaskBuilder mainThreadListener(com.ss.android.socialbase.downloader.depend.IDownloadListener value) {
        this.mainThreadListener = value;
        return this;
    }

    public DownloadTaskBuilder notificationListener(com.ss.android.socialbase.downloader.depend.IDownloadListener value) {
        this.notificationListener = value;
        return this;
    }

    public DownloadTaskBuilder notificationEventListener(com.ss.android.socialbase.downloader.depend.DownloadChunkProvider value) {
        this.notificationEventListener = value;
        return this;
    }

    public DownloadTaskBuilder force(boolean value) {
        this.force = value;
        return this;
    }

    public DownloadTaskBuilder autoResumed(boolean value) {
        this.autoResumed = value;
        return this;
    }

    public DownloadTaskBuilder showNotificationForAutoResumed(boolean value) {
        this.showNotificationForAutoResumed = value;
        return this;
    }

    public DownloadTaskBuilder chunkStategy(DownloadStrategy value) {
        this.chunkStategy = value;
        return this;
    }

    public DownloadTaskBuilder chunkAdjustCalculator(DownloadExecutor value) {
        this.chunkAdjustCalculator = value;
        return this;
    }

    public DownloadTaskBuilder needHttpsToHttpRetry(boolean value) {
        this.needHttpsToHttpRetry = value;
        return this;
    }

    public DownloadTaskBuilder packageName(String value) {
        this.packageName = value;
        return this;
    }

    public DownloadTaskBuilder md5(String value) {
        this.md5 = value;
        return this;
    }

    public DownloadTaskBuilder expectFileLength(long value) {
        this.expectFileLength = value;
        return this;
    }

    public DownloadTaskBuilder needRetryDelay(boolean value) {
        this.needRetryDelay = value;
        return this;
    }

    public DownloadTaskBuilder retryDelayTimeArray(String value) {
        this.retryDelayTimeArray = value;
        return this;
    }

    public DownloadTaskBuilder needDefaultHttpServiceBackUp(boolean value) {
        this.needDefaultHttpServiceBackUp = value;
        return this;
    }

    public DownloadTaskBuilder needReuseFirstConnection(boolean value) {
        this.needReuseFirstConnection = value;
        return this;
    }

    public DownloadTaskBuilder needReuseChunkRunnable(boolean value) {
        this.needReuseChunkRunnable = value;
        return this;
    }

    public DownloadTaskBuilder needIndependentProcess(boolean value) {
        this.needIndependentProcess = value;
        return this;
    }

    public DownloadTaskBuilder enqueueType(com.ss.android.socialbase.downloader.constants.EnqueueType value) {
        this.enqueueType = value;
        return this;
    }

    public DownloadTaskBuilder monitorDepend(com.ss.android.socialbase.downloader.depend.MonitorDepend value) {
        this.monitorDepend = value;
        return this;
    }

    public DownloadTaskBuilder retryDelayTimeCalculator(DownloadTaskHandler value) {
        this.retryDelayTimeCalculator = value;
        return this;
    }

    public DownloadTaskBuilder headConnectionAvailable(boolean value) {
        this.headConnectionAvailable = value;
        return this;
    }

    public DownloadTaskBuilder fileUriProvider(com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider value) {
        this.fileUriProvider = value;
        return this;
    }

    public DownloadTaskBuilder diskSpaceHandler(com.ss.android.socialbase.downloader.depend.DownloadInterceptor value) {
        this.diskSpaceHandler = value;
        return this;
    }

    public DownloadTaskBuilder needChunkDowngradeRetry(boolean value) {
        this.needChunkDowngradeRetry = value;
        return this;
    }

    public DownloadTaskBuilder notificationClickCallback(com.ss.android.socialbase.downloader.depend.DownloadConfig value) {
        this.notificationClickCallback = value;
        return this;
    }

    public DownloadTaskBuilder downloadSetting(org.json.JSONObject value) {
        this.downloadSetting = value;
        return this;
    }

    public DownloadTaskBuilder iconUrl(String value) {
        this.iconUrl = value;
        return this;
    }

    public DownloadTaskBuilder needSDKMonitor(boolean value) {
        this.needSDKMonitor = value;
        return this;
    }

    public DownloadTaskBuilder monitorScene(String value) {
        this.monitorScene = value;
        return this;
    }

    public DownloadTaskBuilder extraMonitorStatus(int[] value) {
        this.extraMonitorStatus = value;
        return this;
    }

    public DownloadTaskBuilder executorGroup(int value) {
        this.executorGroup = value;
        return this;
    }

    public DownloadTaskBuilder throttleNetSpeed(long value) {
        this.throttleNetSpeed = value;
        return this;
    }

    public DownloadTaskBuilder distinctDirectory(boolean value) {
        this.distinctDirectory = value;
        return this;
    }

    public DownloadTaskBuilder taskKey(String value) {
        this.taskKey = value;
        return this;
    }

    public DownloadTask setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        DownloadInfo info = new DownloadInfo.Builder(url).name(name).title(title).savePath(savePath)
                .mimeType(mimeType).extra(extra).onlyWifi(onlyWifi).retryCount(retryCount)
                .needIndependentProcess(needIndependentProcess).backUpUrls(backUpUrls).extraHeaders(extraHeaders)
                .md5(md5).force(force).taskKey(taskKey).enqueueType(enqueueType)
                .downloadSettingString(downloadSetting == null ? null : downloadSetting.toString()).build();
        DownloadTask task = new DownloadTask(info);
        task.setDepend(depend);
        task.setChunkStrategy(chunkStategy);
        task.setChunkAdjustCalculator(chunkAdjustCalculator);
        if (mainThreadListener != null) {
            task.addDownloadListener(info.getId(), mainThreadListener, ListenerType.MAIN, false);
        }
        if (notificationListener != null) {
            task.addDownloadListener(info.getId(), notificationListener, ListenerType.NOTIFICATION, false);
        }
        if (notificationEventListener != null) {
            task.setNotificationEventListener(notificationEventListener);
        }
        return task;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public Context getContext() {
        return context;
    }
}
