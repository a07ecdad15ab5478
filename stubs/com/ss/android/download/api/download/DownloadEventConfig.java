// Stand-in for the app-download library's download event config interface (outside code, not in this source).
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadEventConfig {
    String getClickButtonTag();

    String getClickItemTag();

    String getClickStartLabel();

    String getClickContinueLabel();

    String getClickPauseLabel();

    String getClickInstallLabel();

    String getStorageDenyLabel();

    String getClickLabel();

    String getRefer();

    int getDownloadScene();

    boolean isEnableClickEvent();

    boolean isEnableV3Event();

    JSONObject getParamsJson();
    default void setDownloadScene(int p0) { }

    default void setRefer(String refer) { }
}
