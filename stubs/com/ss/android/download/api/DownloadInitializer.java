// Stand-in for the app-download library's DownloadInitializer (outside code, not in this source).
package com.ss.android.download.api;

public interface DownloadInitializer {
}
