// Stand-in for the bundled download engine's DownloadRetryNeedlessException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class DownloadRetryNeedlessException extends BaseException {
    public DownloadRetryNeedlessException(int p0, String p1) {
        super(p0, p1);
    }
}
