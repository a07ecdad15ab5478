// Stand-in for the bundled download engine's SettingsListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface SettingsListener {
    void onCleared();
    void onDownloadInfosLoaded(List<DownloadInfo> p0);
    void onInitialized();
    void onSettingsCleared();
    void onSettingsLoaded();
    void onStatusChanged(DownloadInfo p0, boolean p1);
}
