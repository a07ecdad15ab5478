/*
 * Collects the options for one download in a mutable object. The constructor fixes the application
 * context and package name, fluent setters return the same instance for chaining, and getters hand
 * the values back to whatever starts the download. Each setter stores its argument as given,
 * without validation, and each getter returns the stored reference. Fields without an initializer
 * start at Java's zero values (null, false or 0), and only the completion-handler list is accessed
 * under a lock.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.install.InstallCallback;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.CompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadExecutor;
import com.ss.android.socialbase.downloader.downloader.DownloadStrategy;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskHandler;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.notification.NotificationItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DownloadRequest {
    /**
     * savePath and savePathOverride are independent fields; setting one leaves the other
     * unchanged.
     */
    private String savePath;
    private String title;
    private boolean installAfterDownload;
    private JSONObject extraJson;
    private MonitorDepend downloadSetting;
    private IDownloadListener extraListener;
    private boolean showToast;
    private boolean autoOpen;
    private boolean enableMultiThread;
    private IDownloadFileUriProvider uriProvider;
    private boolean notifyEnabled;
    private int priority;
    private String subtitle;
    private DownloadTaskHandler downloadTask;
    private int threadCount;
    private boolean declineInterceptUseDefaultNotification;
    private int notifyStyle;
    private long timeoutMillis;
    private boolean retryOnFailure;
    private InstallCallback installCallback;
    private DownloadDepend callback;
    private boolean forceDownload;
    private boolean enableResume;
    private Activity activity;
    private String description;
    private IDownloadListener downloadListener;
    private String appId;
    private int maxProgressValue;
    private int[] retryIntervals;
    private boolean mobileAllowed;
    private List<KeyValuePair> extraHeaders;
    private DownloadInterceptor interceptor;
    private String appName;
    private List<String> headers;
    private DownloadStrategy downloadStrategy;
    private boolean enableLog;
    private DownloadConfig notificationProvider;
    private String downloadUrl;
    private long fileSize;
    private String mimeType;
    private DownloadExecutor downloadExecutor;
    private NotificationItem notificationHandler;
    private String savePathOverride;
    private String fileName;
    /**
     * With no setter calls, a request shows its download notification and dialog, keeps the file
     * after install and does not force the install.
     */
    private boolean showDownloadNotify = true;
    private boolean deleteAfterInstall = false;
    private boolean showDialog = true;
    private boolean forceInstall = false;
    /**
     * The default tag is an encoded string, decoded each time an instance is created.
     */
    private String tag = decrypt_string.decrypt(new int[]{61394, 179, 162, 162, 190, 187, 177, 179, 166, 187, 189, 188, 253, 164, 188, 182, 252, 179, 188, 182, 160, 189, 187, 182, 252, 162, 179, 177, 185, 179, 181, 183, 255, 179, 160, 177, 186, 187, 164, 183});
    /**
     * Five retries unless setRetryCount changes it; retryOnFailure starts false independently of
     * this count.
     */
    private int retryCount = 5;
    private boolean showProgress = true;
    /**
     * Defaults to ENQUEUE_NONE unless setEnqueueType picks another mode.
     */
    private EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
    /**
     * Default of 150; the unit is whatever the reader of getConnectTimeout applies.
     */
    private int connectTimeout = 150;
    private boolean enableBreakpoint = true;
    /**
     * Non-null from construction, and addListener synchronizes on this very list object.
     */
    private List<CompleteHandler> listeners = new ArrayList<>();
    /**
     * autoInstall and allowWifiOnly start true, while mobileAllowed starts false, so both network
     * flags can be true at once.
     */
    private boolean autoInstall = true;
    private boolean allowWifiOnly = true;
    private Context context;
    private String packageName;

    public DownloadRequest(@NonNull Context context, @NonNull String str) {
        this.context = context.getApplicationContext();
        this.packageName = str;
    }

    public DownloadExecutor getDownloadExecutor() {
        return this.downloadExecutor;
    }

    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    public boolean getShowDialog() {
        return this.showDialog;
    }

    public boolean getShowDownloadNotify() {
        return this.showDownloadNotify;
    }

    public boolean getEnableBreakpoint() {
        return this.enableBreakpoint;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public DownloadConfig getNotificationProvider() {
        return this.notificationProvider;
    }

    public NotificationItem getNotificationHandler() {
        return this.notificationHandler;
    }

    public boolean getRetryOnFailure() {
        return this.retryOnFailure;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public MonitorDepend getDownloadSetting() {
        return this.downloadSetting;
    }

    public boolean getMobileAllowed() {
        return this.mobileAllowed;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public DownloadDepend getCallback() {
        return this.callback;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Always the application context captured in the constructor, never the caller's original
     * context.
     */
    public Context getContext() {
        return this.context;
    }

    public String getAppId() {
        return this.appId;
    }

    public boolean getAllowWifiOnly() {
        return this.allowWifiOnly;
    }

    public int getNotifyStyle() {
        return this.notifyStyle;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public boolean getInstallAfterDownload() {
        return this.installAfterDownload;
    }

    /**
     * Returns the stored array itself, so a caller's edits to it show up in this request.
     */
    public int[] getRetryIntervals() {
        return this.retryIntervals;
    }

    public int getThreadCount() {
        return this.threadCount;
    }

    public boolean getAutoInstall() {
        return this.autoInstall;
    }

    public String getFileName() {
        return this.fileName;
    }

    /**
     * The same String list passed to setHeaders, separate from the KeyValuePair list behind
     * getExtraHeaders.
     */
    public List<String> getHeaders() {
        return this.headers;
    }

    public boolean getForceDownload() {
        return this.forceDownload;
    }

    public IDownloadListener getExtraListener() {
        return this.extraListener;
    }

    public IDownloadFileUriProvider getUriProvider() {
        return this.uriProvider;
    }

    /**
     * Returns the decoded default unless setTag replaced it, including with null.
     */
    public String getTag() {
        return this.tag;
    }

    public boolean getDeclineInterceptUseDefaultNotification() {
        return this.declineInterceptUseDefaultNotification;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public IDownloadListener getDownloadListener() {
        return this.downloadListener;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public DownloadTaskHandler getDownloadTask() {
        return this.downloadTask;
    }

    public boolean getEnableMultiThread() {
        return this.enableMultiThread;
    }

    public boolean getDeleteAfterInstall() {
        return this.deleteAfterInstall;
    }

    public DownloadStrategy getDownloadStrategy() {
        return this.downloadStrategy;
    }

    public boolean getShowToast() {
        return this.showToast;
    }

    public long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public boolean getForceInstall() {
        return this.forceInstall;
    }

    /**
     * Returns the live list rather than a snapshot, so handlers added later by addListener appear
     * in it.
     */
    public List<CompleteHandler> getListeners() {
        return this.listeners;
    }

    public int getMaxProgressValue() {
        return this.maxProgressValue;
    }

    public List<KeyValuePair> getExtraHeaders() {
        return this.extraHeaders;
    }

    public String getAppName() {
        return this.appName;
    }

    public boolean getShowProgress() {
        return this.showProgress;
    }

    public InstallCallback getInstallCallback() {
        return this.installCallback;
    }

    public boolean getEnableResume() {
        return this.enableResume;
    }

    public DownloadInterceptor getInterceptor() {
        return this.interceptor;
    }

    public boolean getNotifyEnabled() {
        return this.notifyEnabled;
    }

    public String getSavePathOverride() {
        return this.savePathOverride;
    }

    public boolean getAutoOpen() {
        return this.autoOpen;
    }

    public EnqueueType getEnqueueType() {
        return this.enqueueType;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean getEnableLog() {
        return this.enableLog;
    }

    /**
     * Clears the default of true; installAfterDownload and forceInstall are separate flags that
     * start false.
     */
    public DownloadRequest setAutoInstall(boolean z) {
        this.autoInstall = z;
        return this;
    }

    public DownloadRequest setAppName(String str) {
        this.appName = str;
        return this;
    }

    public DownloadRequest setDescription(String str) {
        this.description = str;
        return this;
    }

    public DownloadRequest setEnableLog(boolean z) {
        this.enableLog = z;
        return this;
    }

    public DownloadRequest setSavePath(@NonNull String str) {
        this.savePath = str;
        return this;
    }

    public DownloadRequest setShowToast(boolean z) {
        this.showToast = z;
        return this;
    }

    public DownloadRequest setRetryOnFailure(boolean z) {
        this.retryOnFailure = z;
        return this;
    }

    public DownloadRequest setFileName(String str) {
        this.fileName = str;
        return this;
    }

    /**
     * Unlike the other setters, this returns void, so it ends a fluent chain and has to be called
     * as its own statement.
     */
    public void setNotifyStyle(int style) {
        this.notifyStyle = style;
    }

    public DownloadRequest setEnableResume(boolean z) {
        this.enableResume = z;
        return this;
    }

    public DownloadRequest setEnableBreakpoint(boolean z) {
        this.enableBreakpoint = z;
        return this;
    }

    /**
     * Replaces the encoded default; passing null makes getTag return null.
     */
    public DownloadRequest setTag(String str) {
        this.tag = str;
        return this;
    }

    public DownloadRequest setSavePathOverride(String str) {
        this.savePathOverride = str;
        return this;
    }

    public DownloadRequest setMimeType(String str) {
        this.mimeType = str;
        return this;
    }

    public DownloadRequest setAppId(String str) {
        this.appId = str;
        return this;
    }

    public DownloadRequest setInstallAfterDownload(boolean z) {
        this.installAfterDownload = z;
        return this;
    }

    public DownloadRequest setAutoOpen(boolean z) {
        this.autoOpen = z;
        return this;
    }

    public DownloadRequest setMobileAllowed(boolean z) {
        this.mobileAllowed = z;
        return this;
    }

    /**
     * Overrides the default of false; this flag is independent of autoInstall.
     */
    public DownloadRequest setForceInstall(boolean z) {
        this.forceInstall = z;
        return this;
    }

    public DownloadRequest setDownloadUrl(String str) {
        this.downloadUrl = str;
        return this;
    }

    public DownloadRequest setShowProgress(boolean z) {
        this.showProgress = z;
        return this;
    }

    public DownloadRequest setTitle(String str) {
        this.title = str;
        return this;
    }

    public DownloadRequest setNotifyEnabled(boolean z) {
        this.notifyEnabled = z;
        return this;
    }

    public DownloadRequest setForceDownload(boolean z) {
        this.forceDownload = z;
        return this;
    }

    public DownloadRequest setEnableMultiThread(boolean z) {
        this.enableMultiThread = z;
        return this;
    }

    /**
     * Overrides the default of false, under which the downloaded file is kept after install.
     */
    public DownloadRequest setDeleteAfterInstall(boolean z) {
        this.deleteAfterInstall = z;
        return this;
    }

    public DownloadRequest setSubtitle(String str) {
        this.subtitle = str;
        return this;
    }

    /**
     * Stored unchanged; no range is enforced here.
     */
    public DownloadRequest setPriority(int value) {
        this.priority = value;
        return this;
    }

    public DownloadRequest setMaxProgressValue(int value) {
        this.maxProgressValue = value;
        return this;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change this request's extra
     * headers.
     */
    public DownloadRequest setExtraHeaders(List<KeyValuePair> list) {
        this.extraHeaders = list;
        return this;
    }

    public DownloadRequest setThreadCount(int value) {
        this.threadCount = value;
        return this;
    }

    /**
     * Overrides the default of 150 without a bounds check, so 0 or a negative value is stored as
     * given.
     */
    public DownloadRequest setConnectTimeout(int value) {
        this.connectTimeout = value;
        return this;
    }

    /**
     * Overrides the default of 5 with no lower bound, so a negative count is stored as given.
     */
    public DownloadRequest setRetryCount(int value) {
        this.retryCount = value;
        return this;
    }

    /**
     * Overrides the default of true read by getShowDownloadNotify.
     */
    public DownloadRequest setShowDownloadNotify(boolean z) {
        this.showDownloadNotify = z;
        return this;
    }

    public DownloadRequest setHeaders(List<String> list) {
        this.headers = list;
        return this;
    }

    /**
     * Fills the field read by getDownloadListener; setExtraListener fills a second, separate
     * listener field.
     */
    public DownloadRequest setEventListener(IDownloadListener iDownloadListener) {
        this.downloadListener = iDownloadListener;
        return this;
    }

    public DownloadRequest setExtraListener(IDownloadListener listener) {
        this.extraListener = listener;
        return this;
    }

    public DownloadRequest setDownloadSetting(MonitorDepend monitorDepend) {
        this.downloadSetting = monitorDepend;
        return this;
    }

    /**
     * timeoutMillis stays 0 until this is called.
     */
    public DownloadRequest setTimeoutMillis(long millis) {
        this.timeoutMillis = millis;
        return this;
    }

    public DownloadRequest setEnqueueType(EnqueueType enqueueType) {
        this.enqueueType = enqueueType;
        return this;
    }

    public DownloadRequest setUriProvider(IDownloadFileUriProvider provider) {
        this.uriProvider = provider;
        return this;
    }

    public DownloadRequest setInterceptor(DownloadInterceptor downloadInterceptor) {
        this.interceptor = downloadInterceptor;
        return this;
    }

    /**
     * The JSONObject is kept by reference, so entries the caller adds later are visible through
     * getExtraJson.
     */
    public DownloadRequest setExtraJson(JSONObject json) {
        this.extraJson = json;
        return this;
    }

    /**
     * Skips null and any handler already in the list by equals, so adding the same handler twice
     * keeps one entry. The check and the add share one lock, so two threads cannot both add the
     * same handler.
     */
    public DownloadRequest addListener(CompleteHandler completeHandler) {
        synchronized (this.listeners) {
            if (!(completeHandler == null || this.listeners.contains(completeHandler))) {
                this.listeners.add(completeHandler);
            }
        }
        return this;
    }
}
