// Stand-in for the bundled download engine's retry signal (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

/** Thrown inside a download attempt to ask the worker for another attempt. */
public class RetryThrowable extends Exception {
    private final String errorMsg;

    public RetryThrowable(String message) {
        super(message);
        this.errorMsg = message;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
