// Stand-in for the app-download library's ad download info interface (outside code, not in this source).
package com.ss.android.downloadad.api.info;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import java.util.List;

import org.json.JSONObject;

public interface AdDownloadInfo {
    boolean isEnableNewActivity();

    String getDownloadUrl();

    String getClickButtonTag();

    String getRefer();

    long getExtraValue();

    int getFunnelType();

    int getIndex();

    JSONObject getExtra();

    int getCallScene();

    boolean isAd();

    boolean isEnableV3Event();

    String getLogExtra();

    String getPackageName();

    String getDeepLinkOpenUrl();

    JSONObject getEventExtra();

    DownloadController getDownloadController();

    DownloadModel getDownloadModel();

    DownloadEventConfig getDownloadEventConfig();

    JSONObject getDownloadParams();

    JSONObject getDownloadSettings();

    Object getExtraObject();

    List<String> getClickTrackUrls();

    long getAdId();


    String getEventTag();

    long getStartTime();

    void setLastDuration(long lastDuration);

    void setMaxSpeed(long maxSpeed);

    boolean isAutoDownloadOnCardShow();

    int getModelType();

    // Silent install needs a privileged installer, which is not available here.
    default boolean isInstallAllowed() {
        return false;
    }
}
