// Stand-in for the bundled download engine's DownloadInterruptedException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class DownloadInterruptedException extends BaseException {
    public DownloadInterruptedException() {
        super(1048, "interrupted");
    }
}
