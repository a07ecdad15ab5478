// Stand-in for the bundled download engine's ErrorDetailException (outside code, not in this source).
package com.ss.android.socialbase.downloader.exception;


public class ErrorDetailException extends BaseException {
    private String fErrorExtra;
    public String getErrorExtra() {
        return fErrorExtra;
    }
}
