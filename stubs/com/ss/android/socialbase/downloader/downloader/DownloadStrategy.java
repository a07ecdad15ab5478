// Stand-in for the bundled download engine's DownloadStrategy (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


// The chunk-count strategy a download request carries to its task.
public class DownloadStrategy implements IChunkCntCalculator {
}
