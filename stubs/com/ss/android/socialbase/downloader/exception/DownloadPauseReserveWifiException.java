// Stand-in for the bundled download engine's DownloadPauseReserveWifiException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class DownloadPauseReserveWifiException extends DownloadRetryNeedlessException {
    public DownloadPauseReserveWifiException() {
        super(1059, "pause reserve on wifi");
    }
}
