// Stand-in for the bundled download engine's IDownloadListener2 (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;


public interface IDownloadListener2 {
}
