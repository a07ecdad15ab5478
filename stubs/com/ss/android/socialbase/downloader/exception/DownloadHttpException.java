// Stand-in for the bundled download engine's DownloadHttpException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class DownloadHttpException extends BaseException {
    public DownloadHttpException(int p0, int p1, String p2) {
    }
}
