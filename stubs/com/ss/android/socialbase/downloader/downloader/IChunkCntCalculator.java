// Stand-in for the bundled download engine's IChunkCntCalculator (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface IChunkCntCalculator {
    default int getChunkCount(long p0) { return 0; }
}
