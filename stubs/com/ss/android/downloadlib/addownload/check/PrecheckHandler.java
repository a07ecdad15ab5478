// Stand-in for the app-download library's pre-download prompt handler interface (outside code, not in this source).
package com.ss.android.downloadlib.addownload.check;

import com.ss.android.downloadad.api.info.AdDownloadInfo2;

public interface PrecheckHandler {
    boolean tryShow(AdDownloadInfo2 adModel, int reserveWifiStatus, DownloadCallback callback);
}
