// Stand-in for the app-download library's DownloadEventListener (outside code, not in this source).
package com.ss.android.download.api.download.listener;

public class DownloadEventListener {
}
