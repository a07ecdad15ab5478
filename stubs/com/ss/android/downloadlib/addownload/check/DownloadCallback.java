// Stand-in for the app-download library's pre-download check continuation (outside code, not in this source).
package com.ss.android.downloadlib.addownload.check;

import com.ss.android.downloadad.api.info.AdDownloadInfo;

public interface DownloadCallback {
    void onChecked(AdDownloadInfo checkedInfo);
}
