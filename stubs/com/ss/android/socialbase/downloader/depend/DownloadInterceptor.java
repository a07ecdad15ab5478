// Stand-in for the bundled download engine's DownloadInterceptor (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public class DownloadInterceptor {
}
