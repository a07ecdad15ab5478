// Stand-in for the bundled download engine's DownloadRetryNeedlessException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class DownloadRetryNeedlessException extends BaseException {
    public DownloadRetryNeedlessException(int errorCode, String message) {
        super(errorCode, message);
    }
}
