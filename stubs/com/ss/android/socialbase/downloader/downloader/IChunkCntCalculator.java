// Stand-in for the bundled download engine's IChunkCntCalculator (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;


public interface IChunkCntCalculator {
    int getChunkCount(long p0);
}
