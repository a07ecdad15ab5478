// Stand-in for the app-download library's check result callback (outside code, not in this source).
package com.ss.android.downloadlib.launch;

public interface DownloadCallback {
    void onResult(boolean success);
}
