// Stand-in for the bundled download engine's IDownloadHttpConnection (outside code, not in this source).
package com.ss.android.socialbase.downloader.network;


public interface IDownloadHttpConnection {
    default Object end() { return null; }
}
