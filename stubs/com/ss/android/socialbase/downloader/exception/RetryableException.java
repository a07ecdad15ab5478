// Stand-in for the bundled download engine's RetryableException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class RetryableException extends BaseException {
    public RetryableException() {
    }

    public RetryableException(int errorCode, String message) {
        super(errorCode, message);
    }
}
