// Stand-in for the app-download library's DownloadRetryTracker (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

public class DownloadRetryTracker {
}
