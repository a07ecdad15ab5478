// Stand-in for the app-download library's ExceptionLogger (outside code, not in this source).
package com.ss.android.download.api.log;

public interface ExceptionLogger {
}
