// Stand-in for the app-download library's DownloadCheckListener (outside code, not in this source).
package com.ss.android.downloadad.api;

public interface DownloadCheckListener {
}
