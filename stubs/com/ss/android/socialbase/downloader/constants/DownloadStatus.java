// Stand-in for the bundled download engine's status groups (outside code, not in this source).
package com.ss.android.socialbase.downloader.constants;

/**
 * Status codes as the engine sets them: 1 prepare, 2 start, 3 connected, 4 progress, 5/7 retry,
 * 6 first start, 8 waiting for the async handler, 9/10 retry delay, 11 completing, -1 failed,
 * -2 paused, -3 succeeded, -4 canceled, -7 intercepted.
 */
public class DownloadStatus {
    /** Active states: preparing, connecting, transferring, retrying or completing. */
    public static boolean isDownloading(int status) {
        return (status >= 1 && status <= 8) || status == 11;
    }

    /** Final states: succeeded, failed or canceled. */
    public static boolean isDownloadOver(int status) {
        return status == -3 || status == -1 || status == -4;
    }

    /** States worth a monitor report: the final ones and pause. */
    public static boolean isMonitorStatus(int status) {
        return isDownloadOver(status) || status == -2;
    }

    /** States that end a stretch of transfer time. */
    public static boolean isRealTimeUploadStatus(int status) {
        return status < 0 || status == 5 || status == 7 || status == 9 || status == 10;
    }

    /** States after which the total download time is recorded. */
    public static boolean isTimeUploadStatus(int status) {
        return status == -3 || status == -1 || status == -2 || status == -4;
    }
}
