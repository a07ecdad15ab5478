// Stand-in for the app-download library's ad download model and its builder (outside code, not in this source).
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdDownloadModel implements DownloadModel {
    private long id;
    private long extraValue;
    private boolean ad = true;
    private String logExtra;
    private String downloadUrl;
    private List<String> backupUrls;
    private String name;
    private String appIcon;
    private String packageName;
    private String mimeType;
    private String md5;
    private String fileName;
    private String filePath;
    private int versionCode;
    private String versionName;
    private int modelType;
    private JSONObject extra;
    private JSONObject downloadSettings;
    private Map<String, String> headers;
    private DeepLink deepLink;
    private QuickAppModel quickAppModel;
    private List<String> clickTrackUrls;
    private String startToast;
    private String sdkMonitorScene;
    private long expectFileLength;
    private int executorGroup;
    private int funnelType;
    private IDownloadFileUriProvider downloadFileUriProvider;
    private boolean showToast;
    private boolean showNotification = true;
    private boolean needWifi;
    private boolean independentProcess;
    private boolean autoInstallWithoutNotification;
    private boolean autoInstall = true;
    private boolean distinctDir;
    private boolean enablePause = true;
    private boolean patchApply;
    private String taskKey;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getExtraValue() {
        return extraValue;
    }

    @Override
    public boolean isAd() {
        return ad;
    }

    @Override
    public String getLogExtra() {
        return logExtra;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public List<String> getBackupUrls() {
        return backupUrls;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAppIcon() {
        return appIcon;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public int getModelType() {
        return modelType;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    @Override
    public JSONObject getDownloadSettings() {
        return downloadSettings;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public DeepLink getDeepLink() {
        return deepLink;
    }

    @Override
    public QuickAppModel getQuickAppModel() {
        return quickAppModel;
    }

    @Override
    public List<String> getClickTrackUrls() {
        return clickTrackUrls;
    }

    @Override
    public String getStartToast() {
        return startToast;
    }

    @Override
    public String getSdkMonitorScene() {
        return sdkMonitorScene;
    }

    @Override
    public long getExpectFileLength() {
        return expectFileLength;
    }

    @Override
    public int getExecutorGroup() {
        return executorGroup;
    }

    @Override
    public int getFunnelType() {
        return funnelType;
    }

    @Override
    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return downloadFileUriProvider;
    }

    @Override
    public boolean isShowToast() {
        return showToast;
    }

    @Override
    public boolean isShowNotification() {
        return showNotification;
    }

    @Override
    public boolean isNeedWifi() {
        return needWifi;
    }

    @Override
    public boolean needIndependentProcess() {
        return independentProcess;
    }

    @Override
    public boolean autoInstallWithoutNotification() {
        return autoInstallWithoutNotification;
    }

    @Override
    public boolean isAutoInstall() {
        return autoInstall;
    }

    @Override
    public boolean distinctDir() {
        return distinctDir;
    }

    @Override
    public boolean enablePause() {
        return enablePause;
    }

    @Override
    public boolean shouldDownloadWithPatchApply() {
        return patchApply;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFunnelType(int funnelType) {
        this.funnelType = funnelType;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public static class Builder {
        private final AdDownloadModel model = new AdDownloadModel();

        public Builder setAdId(long value) {
            model.id = value;
            return this;
        }

        public Builder setExtraValue(long value) {
            model.extraValue = value;
            return this;
        }

        public Builder setIsAd(boolean value) {
            model.ad = value;
            return this;
        }

        public Builder setLogExtra(String value) {
            model.logExtra = value;
            return this;
        }

        public Builder setDownloadUrl(String value) {
            model.downloadUrl = value;
            return this;
        }

        public Builder setAppName(String value) {
            model.name = value;
            return this;
        }

        public Builder setAppIcon(String value) {
            model.appIcon = value;
            return this;
        }

        public Builder setPackageName(String value) {
            model.packageName = value;
            return this;
        }

        public Builder setMimeType(String value) {
            model.mimeType = value;
            return this;
        }

        public Builder setFileName(String value) {
            model.fileName = value;
            return this;
        }

        public Builder setFilePath(String value) {
            model.filePath = value;
            return this;
        }

        public Builder setVersionCode(int value) {
            model.versionCode = value;
            return this;
        }

        public Builder setVersionName(String value) {
            model.versionName = value;
            return this;
        }

        public Builder setModelType(int value) {
            model.modelType = value;
            return this;
        }

        public Builder setExtra(JSONObject value) {
            model.extra = value;
            return this;
        }

        public Builder setDownloadSettings(JSONObject value) {
            model.downloadSettings = value;
            return this;
        }

        public Builder setDeepLink(DeepLink value) {
            model.deepLink = value;
            return this;
        }

        public Builder setFileUriProvider(IDownloadFileUriProvider value) {
            model.downloadFileUriProvider = value;
            return this;
        }

        public Builder setIsShowToast(boolean value) {
            model.showToast = value;
            return this;
        }

        public Builder setIsShowNotification(boolean value) {
            model.showNotification = value;
            return this;
        }

        public Builder setNeedIndependentProcess(boolean value) {
            model.independentProcess = value;
            return this;
        }

        public Builder setAutoInstallWithoutNotification(boolean value) {
            model.autoInstallWithoutNotification = value;
            return this;
        }

        public Builder setDistinctDir(boolean value) {
            model.distinctDir = value;
            return this;
        }

        public Builder setTaskKey(String value) {
            model.taskKey = value;
            return this;
        }

        public AdDownloadModel build() {
            return model;
        }
    }
}
