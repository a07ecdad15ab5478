// Stand-in for the app-download library's download model interface (outside code, not in this source).
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface DownloadModel {
    long getId();

    long getExtraValue();

    boolean isAd();

    String getLogExtra();

    String getDownloadUrl();

    List<String> getBackupUrls();

    String getName();

    String getAppIcon();

    String getPackageName();

    String getMimeType();

    String getMd5();

    String getFileName();

    String getFilePath();

    int getVersionCode();

    String getVersionName();

    int getModelType();

    JSONObject getExtra();

    JSONObject getDownloadSettings();

    Map<String, String> getHeaders();

    DeepLink getDeepLink();

    QuickAppModel getQuickAppModel();

    List<String> getClickTrackUrls();

    String getStartToast();

    String getSdkMonitorScene();

    long getExpectFileLength();

    int getExecutorGroup();

    int getFunnelType();

    IDownloadFileUriProvider getDownloadFileUriProvider();

    boolean isShowToast();

    boolean isShowNotification();

    boolean isNeedWifi();

    boolean needIndependentProcess();

    boolean autoInstallWithoutNotification();

    boolean isAutoInstall();

    boolean distinctDir();

    boolean enablePause();

    boolean shouldDownloadWithPatchApply();

    // Where a tap on the download notification leads; none unless a model names one.
    default String getNotificationJumpUrl() {
        return null;
    }

    // Models that keep a file path let the downloader choose it.
    default void setFilePath(String filePath) {
    }
}
