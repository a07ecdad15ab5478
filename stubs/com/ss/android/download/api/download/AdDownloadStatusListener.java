// Stand-in for the app-download library's status listener that also hears intercepted downloads (outside code, not in this source).
package com.ss.android.download.api.download;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface AdDownloadStatusListener extends DownloadStatusChangeListener {
    void onDownloadIntercepted(DownloadInfo info);
}
