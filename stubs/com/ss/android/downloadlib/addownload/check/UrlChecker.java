// Stand-in for the app-download library's download url prompt check (outside code, not in this source).
package com.ss.android.downloadlib.addownload.check;

import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.pending.DownloadActionListener;

public class UrlChecker implements DownloadHandler {
    // No url prompt is shown here; the chain goes on.
    @Override
    public boolean tryShow(AdDownloadInfo2 adModel, int status, DownloadCallback callback, DownloadActionListener listener) {
        return false;
    }
}
