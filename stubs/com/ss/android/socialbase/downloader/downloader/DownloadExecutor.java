// Stand-in for the bundled download engine's DownloadExecutor (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public class DownloadExecutor {
}
