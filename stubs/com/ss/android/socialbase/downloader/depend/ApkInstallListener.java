// Stand-in for the bundled download engine's ApkInstallListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface ApkInstallListener {
    default void onApkInstalled(DownloadInfo p0, String p1) {}
    default void scheduleCheck(int p0) {}
}
