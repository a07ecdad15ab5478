// Stand-in for the bundled download engine's DownloadRecordManager (outside code, not in this source).
package com.ss.android.socialbase.downloader.io;


public class DownloadRecordManager {
    public DownloadRecordManager(BufferPool p0, ChunkWriter2 p1) {
    }
}
