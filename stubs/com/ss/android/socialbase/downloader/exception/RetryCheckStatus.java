// Stand-in for the bundled download engine's RetryCheckStatus (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public enum RetryCheckStatus {
    CONTINUE, RETURN;
}
