// Stand-in for the bundled download engine's DownloadExecutor (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


// The chunk adjust calculator a download request carries to its task.
public class DownloadExecutor implements IChunkAdjustCalculator {
}
