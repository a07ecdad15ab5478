// Stand-in for the bundled download engine's DownloadMonitorCallback (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;

public interface DownloadMonitorCallback {
    default void onFailed(BaseException p0) {}
    default void onSuccess() {}
}
