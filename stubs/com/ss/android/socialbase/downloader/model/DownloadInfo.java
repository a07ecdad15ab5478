// Stand-in for the bundled download engine's DownloadInfo (outside code, not in this source).
package com.ss.android.socialbase.downloader.model;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;
import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadInfo implements Parcelable {
    private boolean fAddListenerToSameTask;
    private long fAllConnectTime;
    private int fAppVersionCode;
    private AsyncHandleStatus fAsyncHandleStatus;
    private boolean fAutoInstall;
    private boolean fAutoInstallWithoutNotification;
    private int fBackUpUrlRetryCount;
    private boolean fBackUpUrlUsed;
    private List<String> fBackUpUrls;
    private ByteInvalidRetryStatus fByteInvalidRetryStatus;
    private String fCacheControl;
    private int fChunkCount;
    private boolean fChunkDowngradeRetryUsed;
    private boolean fChunked;
    private int fCurBackUpUrlIndex;
    private long fCurBytes;
    private int fCurRetryTime;
    private int fCurRetryTimeInTotal;
    private boolean fDeleteCacheIfCheckFailed;
    private boolean fDownloadFromReserveWifi;
    private long fDownloadPrepareTime;
    private String fDownloadSettingString;
    private long fDownloadSpeed;
    private long fDownloadTime;
    private EnqueueType fEnqueueType = EnqueueType.ENQUEUE_NONE;
    private String fErrorBytesLog;
    private int fExecutorGroup;
    private long fExpectFileLength;
    private boolean fExpiredRedownload;
    private String fExtra;
    private List<KeyValuePair> fExtraHeaders;
    private int[] fExtraMonitorStatus;
    private BaseException fFailedException;
    private int fFailedResumeCount;
    private String fFilePackageName;
    private boolean fFirstDownload;
    private long fFirstSpeedTime;
    private Object fForbiddenBackupUrls;
    private boolean fForbiddenRetryed;
    private boolean fForce;
    private boolean fHeadConnectionAvailable;
    private String fHeadConnectionException;
    private int fHttpStatusCode;
    private boolean fHttpsToHttpRetryUsed;
    private String fIconUrl;
    private int fId;
    private boolean fIgnoreDataVerify;
    private boolean fIsFirstDownload;
    private long fLastDownloadTime;
    private long fLastFailedResumeTime;
    private String fLastModified;
    private long fLastUninstallResumeTime;
    private int fLinkMode;
    private int fMaxBytes;
    private int fMaxProgressCount;
    private String fMd5;
    private String fMimeType;
    private int fMinProgressTimeMsInterval;
    private String fMonitorScene;
    private String fName;
    private boolean fNeedChunkDowngradeRetry;
    private boolean fNeedDefaultHttpServiceBackUp;
    private boolean fNeedHttpsToHttpRetry;
    private boolean fNeedIndependentProcess;
    private boolean fNeedPostProgress;
    private boolean fNeedRetryDelay;
    private boolean fNeedReuseChunkRunnable;
    private boolean fNeedReuseFirstConnection;
    private boolean fNeedSDKMonitor;
    private NetworkQuality fNetworkQuality;
    private boolean fNewTask;
    private int fNotificationVisibility;
    private boolean fOnlyWifi;
    private boolean fOpenLimitSpeed;
    private PackageInfo fPackageInfo;
    private String fPackageName;
    private boolean fPauseReserveOnWifi;
    private int fPausedResumeCount;
    private int fPreconnectLevel;
    private long fRealDownloadTime;
    private int fRetryCount;
    private RetryDelayStatus fRetryDelayStatus;
    private String fRetryDelayTimeArray;
    private int fRetryScheduleCount;
    private boolean fRwConcurrent;
    private String fSavePath;
    private boolean fSavePathRedirected;
    private boolean fShowNotification;
    private int fStatus;
    private int fStatusAtDbInit;
    private int fTTMd5CheckStatus;
    private String fTaskId;
    private String fTaskKey;
    private ConcurrentHashMap<String,Object> fTempCacheData;
    private long fThrottleNetSpeed;
    private String fTitle;
    private long fTotalBytes;
    private int fTotalRetryCount;
    private int fUninstallResumeCount;
    private String fUrl;

    public DownloadInfo() {
    }

    protected DownloadInfo(Parcel in) {
        fId = in.readInt();
        fUrl = in.readString();
        fName = in.readString();
        fSavePath = in.readString();
        fStatus = in.readInt();
        fCurBytes = in.readLong();
        fTotalBytes = in.readLong();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(fUrl);
        dest.writeString(fName);
        dest.writeString(fSavePath);
        dest.writeInt(fStatus);
        dest.writeLong(fCurBytes);
        dest.writeLong(fTotalBytes);
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    /** Builds a record for one url; the id is the engine's hash of task key (or url) and save path. */
    public static class Builder {
        private final DownloadInfo info = new DownloadInfo();

        public Builder(String url) {
            info.fUrl = url;
        }

        public Builder name(String name) {
            info.fName = name;
            return this;
        }

        public Builder title(String title) {
            info.fTitle = title;
            return this;
        }

        public Builder savePath(String savePath) {
            info.fSavePath = savePath;
            return this;
        }

        public Builder mimeType(String mimeType) {
            info.fMimeType = mimeType;
            return this;
        }

        public Builder extra(String extra) {
            info.fExtra = extra;
            return this;
        }

        public Builder onlyWifi(boolean onlyWifi) {
            info.fOnlyWifi = onlyWifi;
            return this;
        }

        public Builder retryCount(int retryCount) {
            info.fRetryCount = retryCount;
            return this;
        }

        public Builder needIndependentProcess(boolean need) {
            info.fNeedIndependentProcess = need;
            return this;
        }

        public Builder backUpUrls(List<String> backUpUrls) {
            info.fBackUpUrls = backUpUrls;
            return this;
        }

        public Builder extraHeaders(List<KeyValuePair> extraHeaders) {
            info.fExtraHeaders = extraHeaders;
            return this;
        }

        public Builder md5(String md5) {
            info.fMd5 = md5;
            return this;
        }

        public Builder force(boolean force) {
            info.fForce = force;
            return this;
        }

        public Builder taskKey(String taskKey) {
            info.fTaskKey = taskKey;
            return this;
        }

        public Builder enqueueType(EnqueueType enqueueType) {
            info.fEnqueueType = enqueueType;
            return this;
        }

        public Builder downloadSettingString(String downloadSetting) {
            info.fDownloadSettingString = downloadSetting;
            return this;
        }

        public DownloadInfo build() {
            if (info.fId == 0 && info.fUrl != null && info.fSavePath != null) {
                info.fId = DownloadManager.queryDownloadRecord(info);
            }
            return info;
        }
    }

    public boolean canNotifyProgress() {
        return false;
    }
    public boolean canReStartAsyncTask() {
        return false;
    }
    public boolean canReplaceHttpForRetry() {
        return false;
    }
    public boolean canShowNotification() {
        return false;
    }
    public boolean canSkipStatusHandler() {
        return false;
    }
    public boolean canStartRetryDelayTask() {
        return false;
    }
    public int changeSkipStatus() {
        return 0;
    }
    public int checkMd5Status() {
        return 0;
    }
    public Object copyFromCacheData(DownloadInfo p0, boolean p1) {
        return null;
    }
    public boolean equalsTask(DownloadInfo p0) {
        return p0 != null && p0.getId() == getId();
    }
    public Object erase() {
        return null;
    }
    public long getAllConnectTime() {
        return fAllConnectTime;
    }
    public int getAntiHijackErrorCode(int p0) {
        return 0;
    }
    public int getAppVersionCode() {
        return fAppVersionCode;
    }
    public AsyncHandleStatus getAsyncHandleStatus() {
        return fAsyncHandleStatus;
    }
    public int getBackUpUrlRetryCount() {
        return fBackUpUrlRetryCount;
    }
    public List<String> getBackUpUrls() {
        return fBackUpUrls;
    }
    public ByteInvalidRetryStatus getByteInvalidRetryStatus() {
        return fByteInvalidRetryStatus;
    }
    public Object getCacheControl() {
        return fCacheControl;
    }
    public int getChunkCount() {
        return fChunkCount <= 0 ? 1 : fChunkCount;
    }
    public String getConnectionUrl() {
        return fBackUpUrlUsed ? fBackUpUrls.get(fCurBackUpUrlIndex) : fUrl;
    }
    public int getCurBackUpUrlIndex() {
        return fCurBackUpUrlIndex;
    }
    public long getCurBytes() {
        return fCurBytes;
    }
    public int getCurRetryTime() {
        return fCurRetryTime;
    }
    public int getCurRetryTimeInTotal() {
        return fCurRetryTimeInTotal;
    }
    public String getDBJsonString(String p0) {
        return null;
    }
    public long getDownloadPrepareTime() {
        return fDownloadPrepareTime;
    }
    public String getDownloadSettingString() {
        return fDownloadSettingString;
    }
    public long getDownloadSpeed() {
        return fDownloadSpeed;
    }
    public long getDownloadTime() {
        return fDownloadTime;
    }
    public EnqueueType getEnqueueType() {
        return fEnqueueType;
    }
    public String getErrorBytesLog() {
        return fErrorBytesLog;
    }
    public int getExecutorGroup() {
        return fExecutorGroup;
    }
    public long getExpectFileLength() {
        return fExpectFileLength;
    }
    public String getExtra() {
        return fExtra;
    }
    public List<KeyValuePair> getExtraHeaders() {
        return fExtraHeaders;
    }
    public int[] getExtraMonitorStatus() {
        return fExtraMonitorStatus;
    }
    public BaseException getFailedException() {
        return fFailedException;
    }
    public int getFailedResumeCount() {
        return fFailedResumeCount;
    }
    public String getFilePackageName() {
        return fFilePackageName;
    }
    public long getFirstSpeedTime() {
        return fFirstSpeedTime;
    }
    public Object getForbiddenBackupUrls() {
        return fForbiddenBackupUrls;
    }
    public Object getHeadConnectionException() {
        return fHeadConnectionException;
    }
    public int getHttpStatusCode() {
        return fHttpStatusCode;
    }
    public String getIconUrl() {
        return fIconUrl;
    }
    public int getId() {
        return fId;
    }
    public boolean getIsFirstDownload() {
        return fIsFirstDownload;
    }
    public long getLastDownloadTime() {
        return fLastDownloadTime;
    }
    public long getLastFailedResumeTime() {
        return fLastFailedResumeTime;
    }
    public String getLastModified() {
        return fLastModified;
    }
    public long getLastUninstallResumeTime() {
        return fLastUninstallResumeTime;
    }
    public int getLinkMode() {
        return fLinkMode;
    }
    public int getMaxBytes() {
        return fMaxBytes;
    }
    public int getMaxProgressCount() {
        return fMaxProgressCount;
    }
    public String getMd5() {
        return fMd5;
    }
    public String getMimeType() {
        return fMimeType;
    }
    public long getMinByteIntervalForPostToMainThread(long p0) {
        return 0;
    }
    public int getMinProgressTimeMsInterval() {
        return fMinProgressTimeMsInterval;
    }
    public String getMonitorScene() {
        return fMonitorScene;
    }
    public String getName() {
        return fName;
    }
    public NetworkQuality getNetworkQuality() {
        return fNetworkQuality;
    }
    public int getNotificationVisibility() {
        return fNotificationVisibility;
    }
    public boolean getOpenLimitSpeed() {
        return fOpenLimitSpeed;
    }
    public PackageInfo getPackageInfo() {
        return fPackageInfo;
    }
    public String getPackageName() {
        return fPackageName;
    }
    public int getPausedResumeCount() {
        return fPausedResumeCount;
    }
    public int getPreconnectLevel() {
        return fPreconnectLevel;
    }
    public long getRealDownloadTime() {
        return fRealDownloadTime;
    }
    public int getRealStatus() {
        return fStatus;
    }
    public int getRetryCount() {
        return fRetryCount;
    }
    public RetryDelayStatus getRetryDelayStatus() {
        return fRetryDelayStatus;
    }
    public String getRetryDelayTimeArray() {
        return fRetryDelayTimeArray;
    }
    public int getRetryScheduleCount() {
        return fRetryScheduleCount;
    }
    public String getSavePath() {
        return fSavePath;
    }
    public int getSpIntVal(String p0) {
        return 0;
    }
    public int getStatus() {
        return fStatus;
    }
    public int getStatusAtDbInit() {
        return fStatusAtDbInit;
    }
    public int getTTMd5CheckStatus() {
        return fTTMd5CheckStatus;
    }
    public String getTargetFilePath() {
        return fSavePath == null || fName == null ? null : new File(fSavePath, fName).getPath();
    }
    public String getTaskId() {
        return fTaskId;
    }
    public String getTaskKey() {
        return fTaskKey;
    }
    public ConcurrentHashMap<String,Object> getTempCacheData() {
        return fTempCacheData;
    }
    public String getTempName() {
        return fName == null ? null : fName + ".tp";
    }
    public String getTempPath() {
        return fSavePath;
    }
    public long getThrottleNetSpeed() {
        return fThrottleNetSpeed;
    }
    public String getTitle() {
        return fTitle;
    }
    public long getTotalBytes() {
        return fTotalBytes;
    }
    public int getTotalRetryCount() {
        return fTotalRetryCount;
    }
    public int getUninstallResumeCount() {
        return fUninstallResumeCount;
    }
    public String getUrl() {
        return fUrl;
    }
    public String geteTag() {
        return null;
    }
    public boolean hasNextBackupUrl() {
        return fBackUpUrls != null && (fBackUpUrlUsed ? fCurBackUpUrlIndex + 1 : 0) < fBackUpUrls.size();
    }
    public boolean hasPauseReservedOnWifi() {
        return false;
    }
    public long increaseAllConnectTime(long p0) {
        fAllConnectTime += p0;
        return fAllConnectTime;
    }
    public long increaseCurBytes(long p0) {
        fCurBytes += p0;
        return fCurBytes;
    }
    public long increaseDownloadPrepareTime(long p0) {
        return 0;
    }
    public boolean isAddListenerToSameTask() {
        return fAddListenerToSameTask;
    }
    public boolean isAutoInstall() {
        return fAutoInstall;
    }
    public boolean isAutoInstallWithoutNotification() {
        return fAutoInstallWithoutNotification;
    }
    public boolean isBackUpUrlUsed() {
        return fBackUpUrlUsed;
    }
    public boolean isBreakpointAvailable() {
        return fCurBytes > 0 && fTotalBytes > 0 && fCurBytes <= fTotalBytes;
    }
    public boolean isChunkDowngradeRetryUsed() {
        return fChunkDowngradeRetryUsed;
    }
    public boolean isChunked() {
        return fChunked;
    }
    public boolean isDeleteCacheIfCheckFailed() {
        return fDeleteCacheIfCheckFailed;
    }
    public boolean isDownloadFromReserveWifi() {
        return fDownloadFromReserveWifi;
    }
    public boolean isDownloadOverStatus() {
        return fStatus == -3 || fStatus == -1 || fStatus == -4;
    }
    public boolean isDownloadWithWifiValid() {
        return !fOnlyWifi;
    }
    public boolean isDownloaded() {
        return fStatus == -3;
    }
    public boolean isEntityInvalid() {
        return fUrl == null || fUrl.isEmpty() || fName == null || fName.isEmpty() || fSavePath == null || fSavePath.isEmpty();
    }
    public boolean isExpiredRedownload() {
        return fExpiredRedownload;
    }
    public boolean isFirstDownload() {
        return fFirstDownload;
    }
    public boolean isForbiddenRetryed() {
        return fForbiddenRetryed;
    }
    public boolean isForce() {
        return fForce;
    }
    public boolean isHeadConnectionAvailable() {
        return fHeadConnectionAvailable;
    }
    public boolean isHttpsToHttpRetryUsed() {
        return fHttpsToHttpRetryUsed;
    }
    public boolean isIgnoreDataVerify() {
        return fIgnoreDataVerify;
    }
    public boolean isNeedChunkDowngradeRetry() {
        return fNeedChunkDowngradeRetry;
    }
    public boolean isNeedDefaultHttpServiceBackUp() {
        return fNeedDefaultHttpServiceBackUp;
    }
    public boolean isNeedHttpsToHttpRetry() {
        return fNeedHttpsToHttpRetry;
    }
    public boolean isNeedIndependentProcess() {
        return fNeedIndependentProcess;
    }
    public boolean isNeedPostProgress() {
        return fNeedPostProgress;
    }
    public boolean isNeedRetryDelay() {
        return fNeedRetryDelay;
    }
    public boolean isNeedReuseChunkRunnable() {
        return fNeedReuseChunkRunnable;
    }
    public boolean isNeedReuseFirstConnection() {
        return fNeedReuseFirstConnection;
    }
    public boolean isNeedSDKMonitor() {
        return fNeedSDKMonitor;
    }
    public boolean isNewTask() {
        return fNewTask;
    }
    public boolean isOnlyWifi() {
        return fOnlyWifi;
    }
    public boolean isPauseReserveOnWifi() {
        return fPauseReserveOnWifi;
    }
    public boolean isPauseReserveWithWifiValid() {
        return !isPauseReserveOnWifi();
    }
    public boolean isRwConcurrent() {
        return fRwConcurrent;
    }
    public boolean isSavePathRedirected() {
        return fSavePathRedirected;
    }
    public boolean isShowNotification() {
        return fShowNotification;
    }
    public void reset() {
        
    }
    public void resetDataForEtagEndure(String p0) {
        
    }
    public void resetRealStartDownloadTime() {
        
    }
    public Object safePutToDBJsonData(String p0, Object p1) {
        return null;
    }
    public void setAntiHijackErrorCode(int p0) {
    }
    public void setAppVersionCode(int p0) {
        this.fAppVersionCode = p0;
    }
    public void setAsyncHandleStatus(AsyncHandleStatus p0) {
        this.fAsyncHandleStatus = p0;
    }
    public void setAutoResumed(boolean p0) {
    }
    public void setByteInvalidRetryStatus(ByteInvalidRetryStatus p0) {
        this.fByteInvalidRetryStatus = p0;
    }
    public void setCacheControl(String p0) {
        this.fCacheControl = p0;
    }
    public void setCacheExpiredTime(long p0) {
    }
    public void setChunkCount(int p0) {
        this.fChunkCount = p0;
    }
    public void setChunkDowngradeRetryUsed(boolean p0) {
        this.fChunkDowngradeRetryUsed = p0;
    }
    public void setCurBytes(long p0) {
        this.fCurBytes = p0;
    }
    public void setDownloadFromReserveWifi(boolean p0) {
        this.fDownloadFromReserveWifi = p0;
    }
    public void setFailedException(BaseException p0) {
        this.fFailedException = p0;
    }
    public void setFailedResumeCount(int p0) {
        this.fFailedResumeCount = p0;
    }
    public void setFilePackageName(String p0) {
        this.fFilePackageName = p0;
    }
    public void setFirstDownload(boolean p0) {
        this.fFirstDownload = p0;
    }
    public void setFirstSpeedTime(long p0) {
        this.fFirstSpeedTime = p0;
    }
    public void setFirstSuccess(boolean p0) {
    }
    public void setForbiddenBackupUrls(List<String> p0, boolean p1) {
        
    }
    public void setForbiddenRetryed() {
        
    }
    public void setForceIgnoreRecommendSize(boolean p0) {
    }
    public void setHeadConnectionException(String p0) {
        this.fHeadConnectionException = p0;
    }
    public void setHttpStatusCode(int p0) {
        this.fHttpStatusCode = p0;
    }
    public void setHttpStatusMessage(String p0) {
    }
    public void setHttpsToHttpRetryUsed(boolean p0) {
        this.fHttpsToHttpRetryUsed = p0;
    }
    public void setIsRwConcurrent(boolean p0) {
    }
    public void setLastFailedResumeTime(long p0) {
        this.fLastFailedResumeTime = p0;
    }
    public void setLastModified(String p0) {
        this.fLastModified = p0;
    }
    public void setLastNotifyProgressTime() {
        
    }
    public void setLastUninstallResumeTime(long p0) {
        this.fLastUninstallResumeTime = p0;
    }
    public void setMd5(String p0) {
        this.fMd5 = p0;
    }
    public void setMimeType(String p0) {
        this.fMimeType = p0;
    }
    public void setName(String p0) {
        this.fName = p0;
    }
    public void setNetworkQuality(NetworkQuality p0) {
        this.fNetworkQuality = p0;
    }
    public void setNotificationVisibility(int p0) {
        this.fNotificationVisibility = p0;
    }
    public void setOnlyWifi(boolean p0) {
        this.fOnlyWifi = p0;
    }
    public void setPackageInfo(PackageInfo p0) {
        this.fPackageInfo = p0;
    }
    public void setPackageName(String p0) {
        this.fPackageName = p0;
    }
    public void setPausedResumeCount(int p0) {
        this.fPausedResumeCount = p0;
    }
    public void setPreconnectLevel(int p0) {
        this.fPreconnectLevel = p0;
    }
    public void setRetryDelayStatus(RetryDelayStatus p0) {
        this.fRetryDelayStatus = p0;
    }
    public void setRetryScheduleCount(int p0) {
        this.fRetryScheduleCount = p0;
    }
    public void setSavePathRedirected(boolean p0) {
        this.fSavePathRedirected = p0;
    }
    public void setShowNotificationForNetworkResumed(boolean p0) {
    }
    public void setSpValue(String p0, String p1) {
        
    }
    public void setStatus(int p0) {
        this.fStatus = p0;
    }
    public void setSuccessByCache(boolean p0) {
    }
    public void setSupportPartial(boolean p0) {
    }
    public void setThrottleNetSpeed(long p0) {
        this.fThrottleNetSpeed = p0;
    }
    public void setTotalBytes(long p0) {
        this.fTotalBytes = p0;
    }
    public void setUninstallResumeCount(int p0) {
        this.fUninstallResumeCount = p0;
    }
    public String seteTag(String p0) {
        return null;
    }
    public void startPauseReserveOnWifi() {
        
    }
    public boolean statusInPause() {
        return fStatus == -2;
    }
    public void stopPauseReserveOnWifi() {
        
    }
    // Moves the connection on to the next backup url, if one is left.
    public boolean trySwitchToNextBackupUrl() {
        if (!hasNextBackupUrl()) {
            return false;
        }
        if (fBackUpUrlUsed) {
            fCurBackUpUrlIndex++;
        }
        fBackUpUrlUsed = true;
        return true;
    }
    public void updateCurRetryTime(int p0) {
        
    }
    public void updateDownloadTime() {
        
    }
    public void updateRealDownloadTime(boolean p0) {
        
    }
    public void updateRealStartDownloadTime() {
        
    }
    public void updateSpData() {
        
    }
    public void updateStartDownloadTime() {
        
    }
}
