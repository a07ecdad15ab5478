// Stand-in for the bundled download engine's RetryThrowable (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class RetryThrowable extends BaseException {
    private String fErrorMsg;
    public RetryThrowable(String p0) {
        super(p0);
    }
    public String getErrorMsg() {
        return fErrorMsg;
    }
}
