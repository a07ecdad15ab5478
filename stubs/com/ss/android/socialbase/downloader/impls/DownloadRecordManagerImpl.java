// Stand-in for the bundled download engine's DownloadRecordManagerImpl (outside code, not in this source).
package com.ss.android.socialbase.downloader.impls;


public class DownloadRecordManagerImpl {
}
