// Stand-in for the app-download library's DownloadActionBuilder (outside code, not in this source).
package com.ss.android.downloadlib.addownload;

public interface DownloadActionBuilder {
}
