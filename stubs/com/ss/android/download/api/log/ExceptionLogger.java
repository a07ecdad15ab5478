// Stand-in for the app-download library's exception logger interface (outside code, not in this source).
package com.ss.android.download.api.log;

public interface ExceptionLogger {
    void logException(Throwable throwable, String message);
}
