// Stand-in for the app-downloader's dialog handle interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.callback;

public interface DownloadDialog {
    void show();

    void dismiss();

    boolean isShowing();
}
