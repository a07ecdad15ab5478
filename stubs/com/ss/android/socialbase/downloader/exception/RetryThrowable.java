// Stand-in for the bundled download engine's RetryThrowable (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class RetryThrowable extends BaseException {
    public RetryThrowable(String message) {
        super(1000, message);
    }

    public String getErrorMsg() {
        return getErrorMessage();
    }
}
