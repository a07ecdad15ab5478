// Stand-in for the bundled download engine's IDownloadHeadHttpConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public interface IDownloadHeadHttpConnection {
    default void cancel() {}
    default int getResponseCode() { return 0; }
}
