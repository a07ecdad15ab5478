// Stand-in for the app-download library's AppDownloadEventHandler (outside code, not in this source).
package com.ss.android.downloadlib.callback;

public class AppDownloadEventHandler {
}
