// Stand-in for the app-download library's debug-build crash wrapper (outside code, not in this source).
package com.ss.android.downloadlib.log;

public class DebugException extends RuntimeException {
    public DebugException(Throwable cause) {
        super(cause);
    }
}
