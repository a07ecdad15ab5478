// Stand-in for the bundled download engine's SettingsListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface SettingsListener {
    default void onCleared() {}
    default void onDownloadInfosLoaded(List<DownloadInfo> p0) {}
    default void onInitialized() {}
    default void onStatusChanged(DownloadInfo p0, boolean p1) {}
}
