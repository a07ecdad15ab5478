// Stand-in for the bundled download engine's DownloadCoreProvider (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface DownloadCoreProvider {
}
