// Stand-in for the app-download library's mobile-data prompt check (outside code, not in this source).
package com.ss.android.downloadlib.addownload.check;

import com.ss.android.downloadad.api.info.AdDownloadInfo2;

public class MobileDataChecker implements PrecheckHandler {
    // The mobile-data prompt is a host UI service not available here: nothing is shown and the
    // chain goes on.
    @Override
    public boolean tryShow(AdDownloadInfo2 adModel, int reserveWifiStatus, DownloadCallback callback) {
        return false;
    }
}
