// Stand-in for the app-download library's DownloadStateCallback (outside code, not in this source).
package com.ss.android.downloadlib.addownload.cache;

public interface DownloadStateCallback {
}
