// Stand-in for the app-download library's AdDownloadRecorder (outside code, not in this source).
package com.ss.android.downloadlib.addownload.model;

public class AdDownloadRecorder {
}
