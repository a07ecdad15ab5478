// Stand-in for the bundled download engine's DownloadOnlyWifiException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class DownloadOnlyWifiException extends DownloadRetryNeedlessException {
    public DownloadOnlyWifiException() {
        super(1013, "only wifi");
    }
}
