// Stand-in for the bundled download engine's RetryException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class RetryException extends BaseException {
    public RetryException(int errorCode, String message) {
        super(errorCode, message);
    }
}
