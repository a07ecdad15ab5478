// Stand-in for the app-download library's DebugException (outside code, not in this source).
package com.ss.android.downloadlib.log;

public class DebugException {
}
