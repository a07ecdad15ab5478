// Stand-in for the bundled download engine's DownloadStrategy (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public class DownloadStrategy {
}
