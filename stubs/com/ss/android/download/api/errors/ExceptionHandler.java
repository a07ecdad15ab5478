// Stand-in for the app-download library's host exception handler interface (outside code, not in this source).
package com.ss.android.download.api.errors;

public interface ExceptionHandler {
    void handleException(Throwable throwable, String message);
}
