// Stand-in for the bundled download engine's ErrorDetailException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;

public class ErrorDetailException extends BaseException {
    private String errorExtra;

    public ErrorDetailException(int errorCode, String message) {
        super(errorCode, message);
    }

    public ErrorDetailException(int errorCode, String message, String errorExtra) {
        super(errorCode, message);
        this.errorExtra = errorExtra;
    }

    public String getErrorExtra() {
        return errorExtra;
    }
}
