// Stand-in for the app-downloader's handler that may block installs (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.depend;

public interface AppDownloadHandler extends DownloadHandler {
    boolean isInstallBlocked();
}
