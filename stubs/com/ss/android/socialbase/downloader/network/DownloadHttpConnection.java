// Stand-in for the bundled download engine's DownloadHttpConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public interface DownloadHttpConnection {
}
