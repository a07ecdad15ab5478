// Stand-in for the bundled download engine's ApkInstallListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface ApkInstallListener {
    void onApkInstalled(DownloadInfo p0, String p1);
    void scheduleCheck(int p0);
}
