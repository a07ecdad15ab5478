// Stand-in for the app-download library's download prompt handler interface (outside code, not in this source).
package com.ss.android.downloadlib.addownload.check;

import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.pending.DownloadActionListener;

public interface DownloadHandler {
    boolean tryShow(AdDownloadInfo2 adModel, int status, DownloadCallback callback, DownloadActionListener listener);
}
