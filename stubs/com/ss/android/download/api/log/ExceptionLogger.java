// Stand-in for the app-download library's exception logger interface (outside code, not in this source).
package com.ss.android.download.api.log;

public interface ExceptionLogger extends com.ss.android.download.api.errors.ExceptionHandler {
    void logException(Throwable throwable, String message);

    // A logger serves as the host's exception handler by logging what it is handed.
    @Override
    default void handleException(Throwable throwable, String message) {
        logException(throwable, message);
    }
}
