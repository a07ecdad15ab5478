// Stand-in for the bundled download engine's AbsDownloadListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface AbsDownloadListener {
    void onPrepared(DownloadInfo p0);
}
