// Stand-in for the bundled download engine's IDownloadInterceptor (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface IDownloadInterceptor {
    default boolean intercepte() { return false; }
}
