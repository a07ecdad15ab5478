// Stand-in for the bundled download engine's RetryException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class RetryException extends BaseException {
    public RetryException(int p0, String p1) {
        super(p0, p1);
    }
}
