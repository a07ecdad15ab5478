// Stand-in for the app-download library's ForegroundRetryListener (outside code, not in this source).
package com.ss.android.downloadlib.launch;

public class ForegroundRetryListener {
}
