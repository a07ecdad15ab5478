// Stand-in for the app-download library's "delete this download" action callback (outside code, not in this source).
package com.ss.android.downloadlib.addownload.pending;

public interface DownloadActionListener {
    void delete();
}
