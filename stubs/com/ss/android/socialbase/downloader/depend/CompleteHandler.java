// Stand-in for the bundled download engine's CompleteHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface CompleteHandler {
    default void handle(DownloadInfo p0) throws BaseException {}
    default boolean needHandle(DownloadInfo p0) { return false; }
    default boolean shouldHandle(DownloadInfo p0) { return false; }
}
